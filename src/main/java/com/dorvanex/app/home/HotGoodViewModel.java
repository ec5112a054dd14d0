/*
 * Item model for one hot good. It builds a GoodView from the Good for the layout to bind and opens
 * that good's detail screen when triggered.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemHotBinding;
import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.itemview.impl.GoodViewImpl;
import com.dorvanex.app.model.Good;
import com.dorvanex.app.view.activity.GoodDetailActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class HotGoodViewModel extends BaseViewModel<ViewInterface<ItemHotBinding>> {

    private GoodView goodItem;

    public HotGoodViewModel(Good good) {
        goodItem = new GoodViewImpl.Builder().bind(good).build();
    }

    /**
     * The detail intent takes its id from the built GoodView, not from the original Good.
     */
    public void openDetail() {
        getContext().startActivity(GoodDetailActivity.newIntent(getContext(), goodItem.getId()));
    }

    public GoodView getGoodItem() {
        return goodItem;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hot;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
