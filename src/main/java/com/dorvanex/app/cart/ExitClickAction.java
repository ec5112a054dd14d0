/*
 * Handles the checkout page's exit tap by showing a confirmation dialog with the
 * checkout_exit_confirm text. Only the dialog's ExitDialogCallback closes the page.
 */
package com.dorvanex.app.cart;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;

import rx.functions.Action1;

class ExitClickAction implements Action1<View> {

    final CheckoutPageViewModel presenter;

    ExitClickAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void onExitClick(View v) {
        DialogHelper.create(presenter.getContext(), R.string.checkout_exit_confirm,
                new ExitDialogCallback(this)).show();
    }

    @Override
    public void call(View view) {
        onExitClick(view);
    }
}
