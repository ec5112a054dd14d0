/*
 * Success callback for SendCodeAction. Once the code request emits, it calls startCountdown(60) on
 * the register page's code field.
 */
package com.dorvanex.app.account;

import rx.functions.Action1;

class CodeSentAction implements Action1<Void> {

    final SendCodeAction sendAction;

    CodeSentAction(SendCodeAction sendAction) {
        this.sendAction = sendAction;
    }


    @Override
    public void call(Void o) {
        sendAction.viewModel.codeField.startCountdown(60);
    }
}
