/*
 * Tab in a sub-category strip. It holds its index and label in observable fields for the layout to
 * bind, and runs an optional action when the tab is triggered.
 */
package com.dorvanex.app.home;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.NativeTabSubCategoryBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action0;

public class SubCategoryTabViewModel extends BaseViewModel<ViewInterface<NativeTabSubCategoryBinding>> {

    /**
     * Observable fields, so a bound layout updates if the index or label is set again later.
     */
    private ObservableInt index = new ObservableInt();
    private ObservableField<String> label = new ObservableField<>();

    /**
     * May be null; runAction then does nothing.
     */
    private Action0 action;

    public SubCategoryTabViewModel(int index, String label, Action0 action) {
        this.index.set(index);
        this.label.set(label);
        this.action = action;
    }

    public void runAction() {
        if (action != null) {
            action.call();
        }
    }

    public ObservableInt getIndex() {
        return index;
    }

    public ObservableField<String> getLabel() {
        return label;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_native_tab_sub_category;
    }

    @Override
    public void onViewAttached(View view) {

    }
}
