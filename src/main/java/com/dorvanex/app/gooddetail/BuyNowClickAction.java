/*
 * Click handler that forwards a tap on the buy-now button to the view model's buyNow.
 */
package com.dorvanex.app.gooddetail;

import rx.functions.Action0;

class BuyNowClickAction implements Action0 {
    final GoodDetailViewModel viewModel;

    BuyNowClickAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    @Override
    public void call() {
        viewModel.buyNow();
    }
}
