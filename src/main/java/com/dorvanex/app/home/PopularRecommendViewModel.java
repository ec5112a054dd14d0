/*
 * Shows the home page's popular recommend entries as a vertical list of full-width images inside
 * the section's included recycler. onViewAttached builds that recycler with RecommendLayoutManager
 * and keeps its adapter. bindProducts then fills the adapter with one image item per entry, each
 * carrying a listener that opens the entry's href. bindProducts therefore has to run after
 * attachment.
 */
package com.dorvanex.app.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemPopularRecommendBinding;
import com.dorvanex.app.model.PopularRecommend;

import io.galvafen.library.ui.adapter.v7.ViewModelAdapter;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;

import java.util.List;

/**
 * Home section "popular recommend": one full-width image per entry; a tap opens its page.
 */
public class PopularRecommendViewModel extends BaseViewModel<ViewInterface<ItemPopularRecommendBinding>> {

    private ViewModelAdapter adapter;

    /**
     * Rebuilds the list from the loaded entries. Needs the adapter set in onViewAttached.
     */
    public void bindProducts(List<PopularRecommend> products) {
        // The old rows are dropped and announced first, so the insert notice below counts from
        // position 0 of an empty list.
        adapter.clear();
        adapter.notifyDataSetChanged();
        for (PopularRecommend product : products) {
            adapter.add(new ItemImageViewModel.Builder()
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAdjustViewBounds(true)
                    .setPlaceholder(R.color.transparent)
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setOnClickListener(new RecommendClickListener(this, product))
                    .setUrl(product.src)
                    .build());
        }
        // A single notice covers all the new rows; for an empty list it is a range of zero items.
        adapter.notifyItemRangeInserted(0, products.size());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_popular_recommend;
    }

    @Override
    public void onViewAttached(View view) {
        RecyclerViewModel recyclerViewModel = RecyclerViewModel.linerLayout(getContext(), LinearLayoutManager.VERTICAL);
        // The manager is swapped in before binding, so the bound recycler lays out with it rather
        // than the default one.
        recyclerViewModel.layoutManager(
                new RecommendLayoutManager(this, getContext(), LinearLayoutManager.VERTICAL, false));
        ViewModelHelper.bind(getView().getBinding().includeRecycler, this, recyclerViewModel);
        adapter = recyclerViewModel.getAdapter();
        // The content is a fixed set of entries, so the adapter's load-more is turned off.
        adapter.disableLoadMore();
    }
}
