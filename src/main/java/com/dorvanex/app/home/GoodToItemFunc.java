/*
 * Turns each goods entry from a search result into a list item view model, always passing true as
 * its second argument.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import rx.functions.Func1;

class GoodToItemFunc implements Func1<Good, GoodItemViewModel> {

    final SearchResultViewModel owner;

    GoodToItemFunc(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public GoodItemViewModel call(Good good) {
        return new GoodItemViewModel(good, true);
    }
}
