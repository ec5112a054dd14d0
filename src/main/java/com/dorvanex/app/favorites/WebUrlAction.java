/*
 * Rx action that opens each emitted URL in the common web view screen from MeViewModel's context.
 * Unlike NonEmptyWebUrlAction, it passes the URL on without checking it.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.view.activity.CommonWebViewActivity;

import rx.functions.Action1;

class WebUrlAction implements Action1<String> {
    final MeViewModel owner;

    WebUrlAction(MeViewModel owner) {
        this.owner = owner;
    }

    public void openWebUrl(String url) {
        owner.getContext().startActivity(CommonWebViewActivity.newIntent(owner.getContext(), url));
    }

    @Override
    public void call(String url) {
        openWebUrl(url);
    }
}
