/*
 * One selectable specification option of a given type, shown with its label. Choosing it selects
 * it, broadcasts a (type, id) pair on the RxBus under the tag choose_type_signal, and then reports
 * type and id to the onSelect callback. Every attached option of the same type receives the pair
 * and deselects itself unless the id is its own.
 */
package com.dorvanex.app.gooddetail;

import android.databinding.Bindable;
import android.util.Pair;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.GoodDetailTypeBinding;
import com.dorvanex.app.model.SpecificationItem;

import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;

public class SpecTypeViewModel extends BaseViewModel<ViewInterface<GoodDetailTypeBinding>> {
    /**
     * Package-private so SpecTypeSignalObserver can compare type and item id.
     */
    SpecificationItem item;
    String type;
    private boolean selected;
    private Action2<String, String> onSelect;

    public SpecTypeViewModel(SpecificationItem item, String type, Action2<String, String> onSelect) {
        this.item = item;
        this.type = type;
        this.onSelect = onSelect;
    }

    public String getLabel() {
        return item.getLabel();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(19);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    // Selects this item and tells the other items of the same type to deselect
    public void choose() {
        setSelected(true);
        // Example: options A and B of type color, with A selected. Choosing B sends (color, B), so
        // A deselects, B stays selected, and options of other types ignore the pair.
        RxBus.getDefault().send(new Pair<>(type, item.getId()), "choose_type_signal");
        if (onSelect != null) {
            onSelect.call(type, item.getId());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_good_detail_type;
    }

    @Override
    public void onViewAttached(View view) {
        // Listening starts only once the view is attached, so an option without a view does not
        // receive the signal and keeps its selection.
        RxBus.getDefault().receiveEvent(Pair.class, "choose_type_signal")
                .compose(RxVMLifecycle.bindViewModel(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SpecTypeSignalObserver(this));
    }
}
