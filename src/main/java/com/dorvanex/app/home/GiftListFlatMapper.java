/*
 * Splits a GiftList response into one emission per Good from getGifts(), so loadGiftList can map
 * them and regather them into one list for GoodsAppendAction.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.GiftList;
import com.dorvanex.app.model.Good;

import rx.Observable;
import rx.functions.Func1;

class GiftListFlatMapper implements Func1<GiftList, Observable<Good>> {
    private final ProductListViewModel owner;

    GiftListFlatMapper(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Good> call(GiftList giftList) {
        return Observable.from(giftList.getGifts());
    }
}
