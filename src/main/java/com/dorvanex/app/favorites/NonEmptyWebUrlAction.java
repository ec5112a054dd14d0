/*
 * Rx action that opens an emitted URL in the common web view screen, using the owning
 * MeViewModel's context.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.view.activity.CommonWebViewActivity;

import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

class NonEmptyWebUrlAction implements Action1<String> {
    final MeViewModel owner;

    NonEmptyWebUrlAction(MeViewModel owner) {
        this.owner = owner;
    }

    public void openWebUrl(String s) {
        // The launch is skipped when Strings.isNotEmpty rejects the URL, so only a non-empty URL
        // opens a screen.
        if (Strings.isNotEmpty(s)) {
            owner.getContext().startActivity(CommonWebViewActivity.newIntent(owner.getContext(), s));
        }
    }

    @Override
    public void call(String s) {
        openWebUrl(s);
    }
}
