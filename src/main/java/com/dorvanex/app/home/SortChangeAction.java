/*
 * Receives the sort state from the sort header. For every source except gifts, it stores the state
 * as sortType, shows the refresh spinner and reloads from offset 0 through onRefresh.
 */
package com.dorvanex.app.home;

import rx.functions.Action1;

class SortChangeAction implements Action1<Integer> {
    private final ProductListViewModel owner;

    SortChangeAction(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Integer sortType) {
        if (owner.sourceType != 1) {
            owner.sortType = sortType;
            owner.getSwipeRefreshLayout().setRefreshing(true);
            owner.onRefresh();
        }
    }
}
