/*
 * Maps a Good to a goods item view model built with the true flag.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import rx.functions.Func1;

class GoodToHotItemMapper implements Func1 {

    final HomeViewModel host;

    GoodToHotItemMapper(HomeViewModel host) {
        this.host = host;
    }

    @Override
    public Object call(Object arg) {
        // Raw Func1: any argument that is not a Good fails here with ClassCastException.
        Good product = (Good) arg;
        return new GoodItemViewModel(product, true);
    }
}
