/*
 * Shows each value from getImUnreadCount on the footer's service icon badge, using owner.binding,
 * which GoodFooterViewModel assigns in onViewAttached before subscribing.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.view.widget.BadgeUtils;

import rx.functions.Action1;

class ServiceCountBadgeObserver implements Action1<Integer> {

    private final GoodFooterViewModel owner;

    ServiceCountBadgeObserver(GoodFooterViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Integer integer) {
        this.onServiceCount(integer);
    }

    public void onServiceCount(Integer integer) {
        BadgeUtils.setBadgeCount(owner.binding.serviceImage, integer);
    }
}
