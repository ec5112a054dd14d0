/*
 * Success callback for ResetSendCodeAction. When the code request emits, it calls
 * startCountdown(60) on the reset page's code field.
 */
package com.dorvanex.app.account;

import rx.functions.Action1;

class ResetCodeSentAction implements Action1<Void> {

    final ResetSendCodeAction sendAction;

    ResetCodeSentAction(ResetSendCodeAction sendAction) {
        this.sendAction = sendAction;
    }


    @Override
    public void call(Void o) {
        sendAction.owner.codeField.startCountdown(60);
    }
}
