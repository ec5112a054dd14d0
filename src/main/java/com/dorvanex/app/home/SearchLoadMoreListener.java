package com.dorvanex.app.home;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;

class SearchLoadMoreListener implements ViewModelAdapter.OnLoadMoreListener {

    final SearchResultViewModel owner;

    SearchLoadMoreListener(final SearchResultViewModel vm) {
        this.owner = vm;
    }

    /**
     * Reaching the end of the results loads the next page of the same keyword and sort.
     */
    @Override
    public void onLoadMore() {
        owner.loadGoods(false);
    }
}
