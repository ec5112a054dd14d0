package com.dorvanex.app.gooddetail;

import android.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailImageBinding;
import com.dorvanex.app.model.Image;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

public class GoodImageListViewModel extends BaseViewModel<ViewInterface<GoodDetailImageBinding>> {
    private List<io.galvafen.viewmodel.a.u> images = new ArrayList<>();

    @Bindable
    public List<io.galvafen.viewmodel.a.u> getImages() {
        return images;
    }

    /**
     * Adds one item view model per image and keeps the earlier items, so loading the same list
     * twice shows every image twice.
     */
    public void loadImages(List<Image> imageList) {
        for (Image image : imageList) {
            io.galvafen.viewmodel.a.u itemViewModel = new io.galvafen.viewmodel.a.u.a().a(-1).b(-2)
                    .a(ImageView.ScaleType.FIT_XY)
                    .a(true).d(R.drawable.ic_default).a(image.getSrc())
                    .c(R.color.transparent)
                    .a();
            images.add(itemViewModel);
        }
        // Fires once after the loop, so bindings re-read getImages a single time per load.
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
