/*
 * Splits a search result into a stream that emits its goods one at a time, so later steps can turn
 * each one into a list item.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.SearchResult;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class GoodsFlatMapFunc implements Func1<SearchResult, Observable<Good>> {

    final SearchResultViewModel owner;

    GoodsFlatMapFunc(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public Observable<Good> call(SearchResult searchResult) {
        List<Good> goods = searchResult.getGoods();

        return Observable.from(goods);
    }
}
