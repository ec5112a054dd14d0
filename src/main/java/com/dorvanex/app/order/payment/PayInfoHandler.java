/*
 * Receives the payment info fetched for a row. It hides the loading indicator, stores the info on
 * the row, and then calls the row's callback with the row itself, so payInfo is already set when
 * the callback reads it.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.PayInfo;

import io.galvafen.utils.common.LoadingHelper;

import rx.functions.Action1;

class PayInfoHandler implements Action1 {
    final OrderViewModel item;

    PayInfoHandler(OrderViewModel orderViewModel) {
        this.item = orderViewModel;
    }

    public void handlePayInfo(PayInfo payInfo) {
        LoadingHelper.hideMaterLoading();
        this.item.payInfo = payInfo;
        this.item.callback.call(this.item);
    }

    @Override
    public void call(Object obj) {
        handlePayInfo((PayInfo) obj);
    }
}
