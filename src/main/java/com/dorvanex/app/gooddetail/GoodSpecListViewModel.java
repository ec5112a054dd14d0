/*
 * Builds the specification images of a good from plain URL strings, each as an ItemImageViewModel
 * with the ic_default placeholder, a transparent background and FIT_XY scaling, and exposes them
 * as the bindable specs list.
 */
package com.dorvanex.app.gooddetail;

import android.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailSpecBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class GoodSpecListViewModel extends BaseViewModel<ViewInterface<GoodDetailSpecBinding>> {
    private List<ItemImageViewModel> specs = new ArrayList<>();

    @Bindable
    public List<ItemImageViewModel> getSpecs() {
        return specs;
    }

    public void loadSpecs(List<String> imageList) {
        // Appends to specs, so repeated calls accumulate. An empty list adds nothing but still
        // triggers the single notification after the loop.
        for (String image : imageList) {
            ItemImageViewModel itemViewModel = new ItemImageViewModel.Builder().setWidth(-1).setHeight(-2)
                    .setUrl(image).setBackground(R.color.transparent)
                    .setPlaceholder(R.drawable.ic_default)
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setAdjustViewBounds(true).build();
            specs.add(itemViewModel);
        }
        notifyPropertyChanged(26);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_good_detail_spec;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
