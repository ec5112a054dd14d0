package com.dorvanex.app.home;

import com.dorvanex.app.viewmodel.list.GoodItemViewModel;

import java.util.List;

import rx.functions.Action1;

class GoodsAppendAction implements Action1<List<GoodItemViewModel>> {
    private final ProductListViewModel owner;

    GoodsAppendAction(ProductListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<GoodItemViewModel> goodItemViewModels) {
        // When offset is 0 this is a refresh, so old items are cleared before the new ones are added.
        // Otherwise the new ones are appended.
        if (owner.offset == 0) {
            owner.getAdapter().clear();
            owner.getAdapter().notifyDataSetChanged();
        }
        int start = owner.getAdapter().size();
        owner.getAdapter().addAll(goodItemViewModels);
        owner.getAdapter().notifyItemRangeInserted(start, goodItemViewModels.size());
        owner.getAdapter().onFinishLoadMore(true);
    }
}
