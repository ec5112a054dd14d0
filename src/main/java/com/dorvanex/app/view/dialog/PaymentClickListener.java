/*
 * Handles the confirm row of PaymentDialog. It reads the marked payment, remembers its type in the
 * dialog, reports it to the callback if one is set, then dismisses.
 */
package com.dorvanex.app.view.dialog;

import android.view.View;

import com.dorvanex.app.model.Payment;

class PaymentClickListener implements View.OnClickListener {
    final PaymentDialog dialog;

    PaymentClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Payment selected = dialog.getSelectedPayment();
        // Storing the type makes the next refreshList mark the same payment.
        dialog.selectedType = selected.getPayment();
        if (dialog.callback != null) {
            dialog.callback.call(selected);
        }
        dialog.dismiss();
    }
}
