/*
 * Rolls a cart row back after a failed quantity update. If the view is still attached, the field
 * text and the pending num both return to the good's confirmed value.
 */
package com.dorvanex.app.cart;

import rx.functions.Action1;

class QuantityErrorAction implements Action1<Throwable> {

    final CartItemViewModel viewModel;

    QuantityErrorAction(CartItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleNumError(Throwable throwable) {
        if (viewModel.isAttach()) {
            viewModel.getView().getBinding().quantityEdit.setText(String.valueOf(viewModel.good.getNum()));
            viewModel.num = viewModel.good.getNum();
        }
    }

    @Override
    public void call(Throwable throwable) {
        handleNumError(throwable);
    }
}
