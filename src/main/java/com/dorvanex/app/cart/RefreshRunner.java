/*
 * Action0 that runs the presenter's onRefresh each time it is invoked, for callbacks that carry no
 * value.
 */
package com.dorvanex.app.cart;

import rx.functions.Action0;

/**
 * Triggers a cart refresh.
 */
class RefreshRunner implements Action0 {
    final CartViewModel presenter;

    RefreshRunner(CartViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.onRefresh();
    }
}
