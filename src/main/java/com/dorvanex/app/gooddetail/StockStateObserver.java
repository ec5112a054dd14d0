/*
 * Maps the footer's in-stock flag to two drawables loaded with ContextCompat.getDrawable from the
 * owner's context. In stock gives color_main_red for the price and color_main_orange for the other
 * drawable, and out of stock gives color_c5c5c5 for both.
 */
package com.dorvanex.app.gooddetail;

import android.support.v4.content.ContextCompat;

import com.dorvanex.app.R;

import rx.functions.Action1;

class StockStateObserver implements Action1<Boolean> {

    private final GoodFooterViewModel owner;

    StockStateObserver(GoodFooterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean inStock) {
        this.onInStockChanged(inStock);
    }

    public void onInStockChanged(Boolean inStock) {
        owner.priceColor.setValue(ContextCompat.getDrawable(owner.getContext(), inStock ? R.color.color_main_red : R.color.color_c5c5c5));
        owner.orangeColor.setValue(ContextCompat.getDrawable(owner.getContext(), inStock ? R.color.color_main_orange : R.color.color_c5c5c5));
    }
}
