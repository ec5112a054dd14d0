/*
 * Item model for one store. It builds a StoreDetailView from the StoreDetail for the layout to
 * bind and opens the store detail screen using the store's id.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.StoreItemBinding;
import com.dorvanex.app.itemview.StoreDetailView;
import com.dorvanex.app.itemview.impl.StoreDetailViewImpl;
import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.view.activity.StoreDetailActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

public class StoreViewModel extends BaseViewModel<ViewInterface<StoreItemBinding>> {

    private StoreDetailView storeItem;

    public StoreViewModel(StoreDetail storeDetail) {
        storeItem = new StoreDetailViewImpl.Builder()
                .bind(storeDetail)
                .build();
    }

    public StoreDetailView getStoreItem() {
        return storeItem;
    }

    public void openStore() {
        // The id value is cast to String; a value of any other type throws ClassCastException
        // before the screen opens.
        getContext().startActivity(StoreDetailActivity.createStoreDetailIntent(getContext(), (String) storeItem.getId().getValue()));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_store;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
