/*
 * Turns a list of Image records into ItemImageViewModel items with FIT_XY scaling, the ic_default
 * placeholder and a transparent background, and exposes them as the bindable images list.
 */
package com.dorvanex.app.gooddetail;

import android.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailImageBinding;
import com.dorvanex.app.model.Image;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.gallery.ItemImageViewModel;

import java.util.ArrayList;
import java.util.List;

public class GoodImageListViewModel extends BaseViewModel<ViewInterface<GoodDetailImageBinding>> {
    private List<ItemImageViewModel> images = new ArrayList<>();

    @Bindable
    public List<ItemImageViewModel> getImages() {
        return images;
    }

    public void loadImages(List<Image> imageList) {
        // Items are appended to the existing list, so a second call keeps the earlier images. An
        // empty input adds nothing but still sends the change notification.
        for (Image image : imageList) {
            ItemImageViewModel itemViewModel = new ItemImageViewModel.Builder().setWidth(-1).setHeight(-2)
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setAdjustViewBounds(true).setPlaceholder(R.drawable.ic_default).setUrl(image.getSrc())
                    .setBackground(R.color.transparent)
                    .build();
            images.add(itemViewModel);
        }
        // A single property-change notification after the loop makes the binding reread the whole
        // list, instead of one notification for each image.
        notifyPropertyChanged(26);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_good_detail_image;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
