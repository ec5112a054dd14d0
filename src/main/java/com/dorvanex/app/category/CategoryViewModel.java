/*
 * Binds one row of the category list. It holds the row's item data, a selected flag exposed to
 * data binding, and the listener that clicks are reported to. The screen toggles the flag through
 * setSelected, and getClickListener builds a fresh CategoryClickListener that reports getPosition.
 */
package com.dorvanex.app.category;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.CategoryItemBinding;
import com.dorvanex.app.itemview.CategoryView;
import com.dorvanex.app.itemview.impl.CategoryViewImpl;
import com.dorvanex.app.model.Category;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

import rx.functions.Action1;

public class CategoryViewModel extends BaseViewModel<AdapterInterface<CategoryItemBinding>> {
    Action1<Integer> selectListener;
    private CategoryView item;
    private boolean selected = false;

    public CategoryViewModel(Category category) {
        item = new CategoryViewImpl.Builder()
                .bind(category)
                .build();
    }

    public CategoryViewModel setSelectListener(Action1<Integer> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Raises a property change with the id passed, so that bound views re-read the row's
        // state.
        notifyPropertyChanged(19);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_category;
    }

    @Override
    public void onViewAttached(View view) {

    }

    public View.OnClickListener getClickListener() {
        return new CategoryClickListener(this);
    }

    /**
     * Reads the position from the row's view holder at call time instead of storing it.
     */
    public int getPosition() {
        return getView().getViewHolder().getLayoutPosition();
    }

    /**
     * Returns the item's id, which the screen uses both as the pageCache key and as the page
     * request argument.
     */
    public String getName() {
        return item.getId();
    }

    public CategoryView getItem() {
        return item;
    }
}
