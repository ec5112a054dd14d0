/*
 * Splits a hot-list response into one emission per Good from getList(); an empty list emits
 * nothing, so toList then yields an empty list.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.HotList;

import rx.Observable;
import rx.functions.Func1;

class HotListFlatMapper implements Func1<HotList, Observable<Good>> {
    private final ProductListViewModel owner;

    HotListFlatMapper(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Good> call(HotList hotList) {
        return Observable.from(hotList.getList());
    }
}
