/*
 * Opens a CommonWebViewActivity for the given URL from the owner's context.
 * RegisterAgreementViewModel runs it in doOnNext for each URL its protocol request emits.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.view.activity.CommonWebViewActivity;

import rx.functions.Action1;

class ProtocolOpenAction implements Action1<String> {
    final RegisterAgreementViewModel owner;

    ProtocolOpenAction(RegisterAgreementViewModel owner) { this.owner=owner; }

            public void openProtocol(String url) {
                owner.getContext().startActivity(CommonWebViewActivity.newIntent(owner.getContext(), url));
            }

            @Override
            public void call(String url) {
                openProtocol(url);
            }
        }
