/*
 * List row for one product. It wraps the given Good in a GoodView, opens the product's detail
 * screen on demand, and in selectable mode turns on extra markers based on the parity of the row's
 * layout position.
 */
package com.dorvanex.app.viewmodel.list;

import android.databinding.ObservableField;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.ItemListGoodBinding;
import com.dorvanex.app.itemview.GoodView;
import com.dorvanex.app.itemview.impl.GoodViewImpl;
import com.dorvanex.app.model.Good;
import com.dorvanex.app.view.activity.GoodDetailActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

public class GoodItemViewModel extends BaseViewModel<AdapterInterface<ItemListGoodBinding>> {
    public ItemListGoodBinding binding;
    private GoodView good;
    private boolean selectable = false;
    /**
     * Set to true only for selectable items at even layout positions; the visible flag is set for
     * every selectable item.
     */
    public ObservableField<Boolean> evenRowVisible = new ObservableField<>(false);
    public ObservableField<Boolean> visible = new ObservableField<>(false);

    public GoodItemViewModel(Good good) {
        this.good = new GoodViewImpl.Builder().bind(good).build();
    }

    public GoodItemViewModel(Good good, boolean selectable) {
        this.selectable = selectable;
        this.good = new GoodViewImpl.Builder().bind(good).build();
    }

    public void openDetail() {
        // Uses the id from the wrapped GoodView.
        getContext().startActivity(GoodDetailActivity.newIntent(getContext(), good.getId()));
    }


    public GoodView getGood() {
        return good;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_list_good;
    }

    @Override
    public void onViewAttached(View view) {
        // binding is still null only on the first attach, so the flags are set once per instance
        // and keep those values when the row is reused at another position. For example, a first
        // attach at position 4 sets both flags, and at position 3 only visible.
        if (selectable&&binding==null){
            if (getView().getViewHolder().getLayoutPosition() % 2 == 0) {
                evenRowVisible.set(true);
                visible.set(true);
            } else {
                visible.set(true);
            }
        }

        this.binding = getView().getBinding();
    }

}
