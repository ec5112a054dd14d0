/*
 * Horizontal list that holds the hot goods row on the home screen. onViewAttached builds the list
 * and keeps its adapter; setHotGoods then replaces the contents, and onDestroy drops the adapter.
 * setHotGoods therefore works only between attach and destroy.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemHotContainerBinding;
import com.dorvanex.app.model.Good;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.List;

public class HotContainerViewModel extends BaseViewModel<ViewInterface<ItemHotContainerBinding>> {

    private ViewModelAdapter adapter;

    /**
     * The clear is reported before the new items are added, so the following insert of hot.size()
     * items at position 0 starts from an empty adapter. An empty list leaves the row empty.
     */
    public void setHotGoods(List<Good> hot) {
        adapter.clear();
        adapter.notifyDataSetChanged();

        for (Good good : hot) {
            HotGoodViewModel model = new HotGoodViewModel(good);
            adapter.add(model);
        }

        adapter.notifyItemRangeInserted(0, hot.size());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hot_container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void onViewAttached(View view) {
        RecyclerViewModel model = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.HORIZONTAL);
        // Replaces the default layout manager with one that refuses vertical scrolling, so the row
        // scrolls only sideways.
        model.layoutManager(new NonScrollLayoutManager(this, getContext(), LinearLayoutManager.HORIZONTAL, false));
        ViewModelHelper.bind(getView().getBinding().includeRecycler, this, model);
        adapter = model.getAdapter();
        adapter.disableLoadMore();
    }
}
