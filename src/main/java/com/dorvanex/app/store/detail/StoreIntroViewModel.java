/*
 * Turns the store's description images into a list of full-width image items for the intro
 * section. The constructor fills the list once from StoreDetail.getDescription, and the layout
 * reads it through getItems.
 */
package com.dorvanex.app.store.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.StoreDetailIntroBinding;
import com.dorvanex.app.model.Image;
import com.dorvanex.app.model.StoreDetail;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreIntroViewModel extends BaseViewModel<ViewInterface<StoreDetailIntroBinding>> {

    private List<ItemImageViewModel> items = new ArrayList<ItemImageViewModel>();

    public StoreIntroViewModel(StoreDetail storeDetail) {
        addImages(storeDetail.getDescription());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_store_detail_intro;
    }

    @Override
    public void onViewAttached(View view) {

    }

    public List<ItemImageViewModel> getItems() {
        return items;
    }

    /**
     * Each image becomes an item stretched to the parent width, with its height following the
     * image. notifyChange runs once after the loop, even for an empty list, so bindings see all
     * items together. Items are only ever added, so a second call extends the list.
     */
    public void addImages(List<Image> images) {
        for (Image image : images) {
            ItemImageViewModel itemImageViewModel = new ItemImageViewModel.Builder()
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setAdjustViewBounds(true)
                    .setUrl(image.getSrc())
                    .setPlaceholder(R.color.transparent)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build();
            items.add(itemImageViewModel);
        }
        notifyChange();
    }
}
