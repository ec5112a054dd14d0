/*
 * Splits a store list response into a stream that emits each store detail in list order, which
 * loadStores then turns into list items.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.model.StoreList;

import rx.Observable;
import rx.functions.Func1;

class StoreListToDetailsFunc implements Func1<StoreList, Observable<StoreDetail>> {

    final NearbyStoreViewModel owner;

    StoreListToDetailsFunc(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    @Override
    public Observable<StoreDetail> call(StoreList storeList) {
        return Observable.from(storeList.getList());
    }
}
