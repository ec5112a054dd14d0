/*
 * Shows each emitted cart goods count on the footer's cart icon badge. It reads owner.binding,
 * which GoodFooterViewModel.onViewAttached sets before subscribing this observer.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.view.widget.BadgeUtils;

import rx.functions.Action1;

class GoodsNumberBadgeObserver implements Action1<Integer> {

    private final GoodFooterViewModel owner;

    GoodsNumberBadgeObserver(GoodFooterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Integer integer) {
        this.onGoodsNumber(integer);
    }

    public void onGoodsNumber(Integer integer) {
        BadgeUtils.setBadgeCount(owner.binding.cartImage, integer);
    }
}
