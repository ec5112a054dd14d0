/*
 * Applies a chosen sort type to the search and reloads the goods with it, passing true to
 * loadGoods.
 */
package com.dorvanex.app.home;

import rx.functions.Action1;

class SearchSortAction implements Action1<Integer> {

    final SearchResultViewModel owner;

    SearchSortAction(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call(Integer sortType) {
        owner.sortType = sortType;
        owner.loadGoods(true);
    }
}
