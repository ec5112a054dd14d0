package com.dorvanex.app.cart;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import io.galvafen.utils.util.Numbers;

class QuantityEditorListener implements TextView.OnEditorActionListener {

    final CartItemViewModel viewModel;

    QuantityEditorListener(CartItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Handles only the Done action and reports it as consumed. Other actions pass through.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean hooked = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            int num = Numbers.toInt(viewModel.getView().getBinding().quantityEdit.getText().toString());
            // A value below 1, such as "0", restores the last confirmed quantity and sends nothing.
            // numberText already holds the typed text (two-way binding), so the good is read.
            if (num < 1) {
                viewModel.getView().getBinding().quantityEdit.setText(String.valueOf(viewModel.good.getNum()));
            } else if (num != viewModel.num) {
                viewModel.num = num;
                viewModel.updateCartNum();
            }
            hooked = true;
        }
        return hooked;
    }
}
