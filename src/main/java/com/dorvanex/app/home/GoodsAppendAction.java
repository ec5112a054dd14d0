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
        // When a_4 is 0 this is a refresh, so old items are cleared before the new ones are added.
        // Otherwise the new ones are appended.
        if (owner.a_4 == 0) {
            owner.i().clear();
            owner.i().notifyDataSetChanged();
        }
        owner.i().addAll(goodItemViewModels);
        owner.i().notifyItemRangeInserted(0, goodItemViewModels.size());
        owner.i().onFinishLoadMore(true);
    }
}
