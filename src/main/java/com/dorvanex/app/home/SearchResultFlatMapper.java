/*
 * Splits a SearchResult into one emission per Good from getGoods(), so loadBrandDetail can map
 * each good to a list item and regather them with toList.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.model.SearchResult;

import rx.Observable;
import rx.functions.Func1;

class SearchResultFlatMapper implements Func1<SearchResult, Observable<Good>> {
    private final ProductListViewModel owner;

    SearchResultFlatMapper(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Good> call(SearchResult searchResult) {
        return Observable.from(searchResult.getGoods());
    }
}
