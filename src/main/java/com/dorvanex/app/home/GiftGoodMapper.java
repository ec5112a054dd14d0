/*
 * Wraps each gift Good in a new GoodItemViewModel for loadGiftList, whose collected list is then
 * handed to GoodsAppendAction.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import rx.functions.Func1;

class GiftGoodMapper implements Func1<Good, GoodItemViewModel> {
    private final ProductListViewModel owner;

    GiftGoodMapper(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public GoodItemViewModel call(Good good) {
        return new GoodItemViewModel(good);
    }
}
