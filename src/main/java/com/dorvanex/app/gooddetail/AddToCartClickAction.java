/*
 * Click handler that forwards a tap on the add-to-cart button to the view model's addToCart.
 */
package com.dorvanex.app.gooddetail;

import rx.functions.Action0;

class AddToCartClickAction implements Action0 {
    final GoodDetailViewModel viewModel;

    AddToCartClickAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    @Override
    public void call() {
        viewModel.addToCart();
    }
}
