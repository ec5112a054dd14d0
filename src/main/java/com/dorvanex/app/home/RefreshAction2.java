package com.dorvanex.app.home;

import rx.functions.Action0;

class RefreshAction2 implements Action0 {

    final NearbyStoreViewModel owner;

    RefreshAction2(final NearbyStoreViewModel vm) {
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
