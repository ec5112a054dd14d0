package com.dorvanex.app.gooddetail;

import android.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailSpecBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

public class GoodSpecListViewModel extends BaseViewModel<ViewInterface<GoodDetailSpecBinding>> {
    private List<io.galvafen.viewmodel.a.u> specs = new ArrayList<>();

    @Bindable
    public List<io.galvafen.viewmodel.a.u> getSpecs() {
        return specs;
    }

    /**
     * Each string becomes one item view model, in order. The list grows across calls and is never
     * cleared here.
     */
    public void loadSpecs(List<String> imageList) {
        for (String image : imageList) {
            io.galvafen.viewmodel.a.u itemViewModel = new io.galvafen.viewmodel.a.u.a().a(-1).b(-2)
                    .a(image).c(R.color.transparent)
                    .d(R.drawable.ic_default)
                    .a(ImageView.ScaleType.FIT_XY)
                    .a(true).a();
            specs.add(itemViewModel);
        }
        // Sends one change notification per call, after all items are added.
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
