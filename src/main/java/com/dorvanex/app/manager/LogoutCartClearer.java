package com.dorvanex.app.manager;

import rx.functions.Action1;

class LogoutCartClearer implements Action1 {
    final CartBadgeHolder owner;

    LogoutCartClearer(CartBadgeHolder owner) {
        this.owner = owner;
    }

    public void onLoginChanged(Boolean isLogin) {
        if (!isLogin) {
            owner.cart.setValue(null);
        }
    }

    @Override
    public void call(Object pItem) {
        onLoginChanged((Boolean) pItem);
    }
}
