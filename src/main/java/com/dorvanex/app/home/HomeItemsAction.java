/*
 * Applies the home index's banner items on the main thread: it fills bannerSection, shows the
 * content view, removes every product row below the fixed headerCount rows and restarts product
 * paging at page 0.
 */
package com.dorvanex.app.home;

import android.view.View;

import io.galvafen.library.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class HomeItemsAction implements Action1<List<io.galvafen.viewmodel.gallery.ItemImageViewModel>> {

    final HomeViewModel owner;

    @Override
    public void call(List<io.galvafen.viewmodel.gallery.ItemImageViewModel> imageViewModels) {
        //更新Banner
        owner.bannerSection.setItems(imageViewModels);
        owner.getContentView().setVisibility(View.VISIBLE);

        //清空商品列表数据
        final List<BaseViewModel> targets = new ArrayList<>();
        // The rows are copied out of the subList view before removal; with headerCount 14 and size
        // 34, rows 14 to 33 are removed.
        targets.addAll(owner.getAdapter().getData().subList(owner.headerCount, owner.getAdapter().size()));
        owner.getAdapter().removeAll(targets);
        owner.getAdapter().notifyDataSetChanged();

        owner.pageNo = 0;
        //增加商品列表数据
        owner.loadProducts();
    }

    HomeItemsAction(HomeViewModel owner) {
        this.owner = owner;
    }
}
