/*
 * Wraps each Good from a category response in a new GoodItemViewModel; loadCategoryDetail runs it
 * on the io scheduler before toList gathers the items.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import rx.functions.Func1;

class CategoryGoodMapper implements Func1<Good, GoodItemViewModel> {
    private final ProductListViewModel owner;

    CategoryGoodMapper(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public GoodItemViewModel call(Good good) {
        return new GoodItemViewModel(good);
    }
}
