/*
 * Gives the category screen typed access to its root and six views found by id, none of which is
 * bound to data. A view model can still be passed in through setVariable or setViewModel, which
 * marks the binding dirty and schedules a rebind. executeBindings only resets the dirty bits.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorvanex.app.R;
import com.dorvanex.app.category.CategoryScreenViewModel;

/**
 * Binds fragment_category: containers for the header, the category column, the sub-category grid
 * and the empty view, the content row holding the two lists, and the loading spinner. The view
 * model fills and shows them itself, so nothing is bound.
 */
public class FragmentCategoryBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its slot in the mapBindings array. Slots 1 to 6 follow the order in
     * which the constructor assigns the fields, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.category_container, 3);
        sViewsWithIds.put(R.id.sub_category_container, 4);
        sViewsWithIds.put(R.id.empty_container, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }
    private final LinearLayout rootLayout;
    public final FrameLayout headerContainer;
    public final LinearLayout contentView;
    public final FrameLayout categoryContainer;
    public final FrameLayout subCategoryContainer;
    public final FrameLayout emptyContainer;
    public final ProgressBar loadingView;
    private CategoryScreenViewModel viewModel;
    // bit 0x1: view model, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed slots, so nothing in this binding listens for property changes.
        super(bindingComponent, root, 0);
        // There are seven slots: the root plus the six ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerContainer = (FrameLayout) bindings[1];
        this.contentView = (LinearLayout) bindings[2];
        this.categoryContainer = (FrameLayout) bindings[3];
        this.subCategoryContainer = (FrameLayout) bindings[4];
        this.emptyContainer = (FrameLayout) bindings[5];
        this.loadingView = (ProgressBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that is not tagged for this layout, including an untagged one, before
        // the constructor casts anything.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 overwrites any pending 0x1. Since no bit is ever read, this only affects
            // hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 carries the view model. A different type under that id throws ClassCastException.
        if (variableId == 6) {
            setViewModel((CategoryScreenViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Kept for the variable contract only; no view reads it.
     */
    public void setViewModel(CategoryScreenViewModel viewModel) {
        // There is no updateRegistration call, so changes inside the model never reach
        // onFieldChange and never mark this binding dirty.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that property 6 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole rebind. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
