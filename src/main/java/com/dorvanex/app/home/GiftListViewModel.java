/*
 * Shows at most two gifts in a two-column grid that does not scroll vertically. onViewAttached
 * creates and binds the recycler model, and bindGifts reaches the adapter through that model, so
 * it must run only after the view is attached.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemGiftContainerBinding;
import com.dorvanex.app.model.Gift;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.RecyclerViewModel;
import io.galvafen.library.viewmodel.ViewModelHelper;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.List;

public class GiftListViewModel extends BaseViewModel<ViewInterface<ItemGiftContainerBinding>> {

    private RecyclerViewModel recyclerViewModel;

    public void bindGifts(List<Gift> gifts) {
        recyclerViewModel.getAdapter().clear();
        recyclerViewModel.getAdapter().notifyDataSetChanged();
        // Caps the count at two: five gifts show the first two, one gift shows one, and none shows
        // nothing.
        int count = gifts.size() > 2 ? 2 : gifts.size();
        for (int i = 0; i < count; i++) {
            recyclerViewModel.getAdapter().add(
                    new GiftViewModel(gifts.get(i), i % 2 == 0));
        }
        recyclerViewModel.getAdapter().notifyItemRangeInserted(0, count);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gift_container;
    }

    @Override
    public void onViewAttached(View view) {
        // Two columns; 1 is the vertical orientation constant.
        recyclerViewModel = RecyclerViewModel.gridLayout(getContext(), 2, 1);
        recyclerViewModel.layoutManager(
                new GiftGridLayoutManager(this, getContext(), 2, 1, false));
        ViewModelHelper.bind(getView().getBinding().includedRecycler, this, recyclerViewModel);

        recyclerViewModel.getAdapter().disableLoadMore();
    }
}
