package com.dorvanex.app.home;

import rx.functions.Action0;

class NearbyStoreRefreshAction implements Action0 {

    final NearbyStoreViewModel owner;

    NearbyStoreRefreshAction(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    /**
     * Delegates to onRefresh, which resets offset before loading stores.
     */
    @Override
    public void call() {
        owner.onRefresh();
    }
}
