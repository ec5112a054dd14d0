/*
 * Retry handler for the network-error empty view; it reruns the goods detail request.
 */
package com.dorvanex.app.gooddetail;

import rx.functions.Action0;

class RetryLoadAction implements Action0 {
    final GoodDetailViewModel viewModel;

    RetryLoadAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    @Override
    public void call() {
        viewModel.loadGoodDetail();
    }
}
