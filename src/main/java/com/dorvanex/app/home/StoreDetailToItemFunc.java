/*
 * Wraps each store's details in a store list item view model; loadStores uses it after splitting
 * the store list into single stores.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.StoreDetail;

import rx.functions.Func1;

class StoreDetailToItemFunc implements Func1<StoreDetail, StoreViewModel> {

    final NearbyStoreViewModel owner;

    StoreDetailToItemFunc(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    @Override
    public StoreViewModel call(StoreDetail storeDetail) {
        return new StoreViewModel(storeDetail);
    }
}
