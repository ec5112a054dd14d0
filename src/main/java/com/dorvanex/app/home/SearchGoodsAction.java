package com.dorvanex.app.home;

import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import java.util.List;

import rx.functions.Action1;

/**
 * Appends the goods found to the search result list; an empty page ends loading.
 */
class SearchGoodsAction implements Action1<List<GoodItemViewModel>> {

    final SearchResultViewModel owner;

    SearchGoodsAction(SearchResultViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<GoodItemViewModel> items) {
        int start = owner.getAdapter().size();
        owner.getAdapter().addAll(items);
        owner.getAdapter().notifyItemRangeInserted(start, items.size());
        owner.getAdapter().onFinishLoadMore(items.isEmpty());
    }
}
