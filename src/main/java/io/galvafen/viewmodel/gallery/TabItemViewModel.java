/*
 * Gives a tab item's layout fixed values: no click listener and not clickable, so a subclass that
 * wants tap handling has to override both getters.
 */
package io.galvafen.viewmodel.gallery;

import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.viewmodel.binding.IncludeTabItemViewModelsBinding;

/**
 * Tab item with left, middle and right containers; not clickable by default.
 */
public class TabItemViewModel extends BaseViewModel<ViewInterface<IncludeTabItemViewModelsBinding>> {

    public View.OnClickListener getOnItemClick() {
        return null;
    }

    public boolean isClickable() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_tab_item_view_models;
    }

    @Override
    public void onViewAttached(View view) {
    }
}
