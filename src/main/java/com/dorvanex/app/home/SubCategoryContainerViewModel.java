/*
 * Shows a four-column grid of sub-category buttons followed by two fixed tabs. The union stores
 * tab opens the store list, and the category tab sends a tab-change event over the bus.
 * onViewAttached builds the non-scrolling grid and keeps its adapter, which bindButtons refills.
 * Binding therefore needs an attached view, and it fails after onDestroy drops the adapter.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemSubCategoryContainerBinding;
import com.dorvanex.app.model.Button;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.List;

import rx.functions.Action0;

/**
 * 二级按钮
 */
public class SubCategoryContainerViewModel extends BaseViewModel<ViewInterface<ItemSubCategoryContainerBinding>> {

    private ViewModelAdapter adapter;

    private Action0 createCategoryAction() {
        return new TabChangeAction(SubCategoryContainerViewModel.this);
    }

    private Action0 createUnionStoreAction() {
        return new OpenStoreListAction(SubCategoryContainerViewModel.this);
    }

    /**
     * Rebuilds the grid from scratch on each call, with the two tabs always placed last.
     */
    public void bindButtons(List<Button> buttons) {
        adapter.clear();
        adapter.notifyDataSetChanged();
        for (Button button : buttons) {
            adapter.add(new SubCategoryViewModel(button));
        }

        adapter.add(
                new SubCategoryTabViewModel(R.drawable.ic_store_nearby,
                        getString(R.string.tab_category_union_stores),
                        createUnionStoreAction()));
        adapter.add(
                new SubCategoryTabViewModel(R.drawable.ic_button_category,
                        getString(R.string.tab_category_text),
                        createCategoryAction()));

        // Counts the buttons plus the two tabs: six buttons insert eight items at positions 0 to
        // 7, and an empty list still inserts the two tabs.
        adapter.notifyItemRangeInserted(0, buttons.size() + 2);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_sub_category_container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void onViewAttached(View view) {
        // Four columns; 1 is the vertical orientation constant, matching the layout manager set
        // just below.
        RecyclerViewModel recyclerViewModel = RecyclerViewModel.gridLayout(getContext(), 4, 1);
        recyclerViewModel.layoutManager(
                new SubCategoryGridLayoutManager(
                        SubCategoryContainerViewModel.this,
                        getContext(), 4, 1, false));
        ViewModelHelper.bind(getView().getBinding().includeRecycler, this, recyclerViewModel);

        adapter = recyclerViewModel.getAdapter();
        adapter.disableLoadMore();
    }
}
