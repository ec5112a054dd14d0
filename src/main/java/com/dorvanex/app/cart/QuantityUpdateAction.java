/*
 * Commits a confirmed quantity change. It signals the cart screen on the bus, then copies the
 * pending num into both the shown text and the good.
 */
package com.dorvanex.app.cart;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

class QuantityUpdateAction implements Action1<Void> {

    final CartItemViewModel viewModel;

    QuantityUpdateAction(CartItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleNumUpdated(Void aVoid) {
        RxBus.getDefault().send(true, "cart_item_num_update_signal");
        viewModel.numberText.setValue(viewModel.num + "");
        viewModel.good.setNum(viewModel.num);
    }

    @Override
    public void call(Void aVoid) {
        handleNumUpdated(aVoid);
    }
}
