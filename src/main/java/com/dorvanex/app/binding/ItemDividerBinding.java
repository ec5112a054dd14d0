/*
 * Binds a divider row to a DividerViewModel: the inner view gets the model's color as background
 * and its height, and the container gets the model's left and right margins as padding.
 * setViewModel and notifications about the model set bit 0 of the dirty mask and request a rebind.
 * executeBindings snapshots and clears the mask and, on either bit, rereads all four values and
 * reapplies them.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.viewmodel.list.DividerViewModel;
import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

public class ItemDividerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1;
    /**
     * Public, unlike the container, so code holding the binding can reach the divider view
     * directly.
     */
    public final View divider;
    private final FrameLayout container;

    private DividerViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDividerBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, id 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // bindings[1] is the inner divider view and bindings[0] the root container, the reverse of
        // the field order.
        this.divider = (View) bindings[1];
        this.divider.setTag((Object) null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemDividerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDividerBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending view-model bit, which is harmless
            // because mask 3 in executeBindings also passes on bit 1.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                this.setViewModel((DividerViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DividerViewModel viewModel) {
        // Moves slot 0's observer to the new model before storing it, so the previous model's
        // changes are no longer delivered.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModel((DividerViewModel) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeViewModel(DividerViewModel localViewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only field id 0 dirties the model; any other id returns false and triggers no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLeftMargin = 0;
        int viewModelRightMargin = 0;
        int viewModelHeight = 0;
        int viewModelColor = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        DividerViewModel localViewModel = this.viewModel;

        if ((dirtyFlags & 3) != 0) {
            // With a null model all four values stay 0, so the divider gets color 0 and height 0
            // and the container gets zero side padding.
            if (localViewModel != null) {
                viewModelColor = localViewModel.getColor();
                viewModelHeight = localViewModel.getHeight();
                viewModelLeftMargin = localViewModel.getLeftMargin();
                viewModelRightMargin = localViewModel.getRightMargin();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            BaseBindingAdapter.background(this.divider, viewModelColor);
            BaseBindingAdapter.setHeight(this.divider, viewModelHeight);

            // The model's margins are applied as container padding, which insets the divider
            // inside the container rather than moving the container itself.
            ViewBindingAdapter.setPaddingLeft(this.container, viewModelLeftMargin);
            ViewBindingAdapter.setPaddingRight(this.container, viewModelRightMargin);
        }

    }
}
