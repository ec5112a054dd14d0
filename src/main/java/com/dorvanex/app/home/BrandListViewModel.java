/*
 * Shows a vertical list of category images, and tapping one opens the goods list for that
 * category. onViewAttached builds the non-scrolling recycler, binds it into the layout and keeps
 * its adapter. bindCategories then refills that adapter, so it only works after the view is
 * attached and before onDestroy drops the adapter.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemBrandsContainerBinding;
import com.dorvanex.app.model.Category;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;

import java.util.List;

public class BrandListViewModel extends BaseViewModel<ViewInterface<ItemBrandsContainerBinding>> {

    private ViewModelAdapter adapter;

    /**
     * Clears the adapter, then adds one full-width image item per category, each with its own
     * click listener; an empty list leaves the adapter empty.
     */
    public void bindCategories(List<Category> categories) {
        adapter.clear();
        adapter.notifyDataSetChanged();
        for (Category category : categories) {
            ItemImageViewModel viewModel = new ItemImageViewModel.Builder()
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAdjustViewBounds(true)
                    .setBackground(R.color.transparent)
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setOnClickListener(new CategoryClickListener(BrandListViewModel.this, category))
                    .setUrl(category.getSrc())
                    .build();

            adapter.add(viewModel);
        }

        // The items were added after the clear, so they sit at positions 0 to size minus 1; for
        // example, three categories insert positions 0 to 2, and an empty list inserts nothing.
        adapter.notifyItemRangeInserted(0, categories.size());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_brands_container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void onViewAttached(View view) {
        RecyclerViewModel recyclerViewModel = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.VERTICAL);
        // Swaps the default layout manager for one that refuses vertical scrolling.
        recyclerViewModel.layoutManager(
                new BrandLayoutManager(BrandListViewModel.this, getContext(), LinearLayoutManager.VERTICAL, false));
        ViewModelHelper.bind(getView().getBinding().recycler, this, recyclerViewModel);

        // Kept so bindCategories can reach the adapter later.
        adapter = recyclerViewModel.getAdapter();
        adapter.disableLoadMore();
    }
}
