/*
 * Implements the data-binding contract for a layout with no variables, so binding only tracks a
 * single dirty flag. The constructor maps the one view, clears its tag and requests a rebind.
 * executeBindings then just clears the flag, after which hasPendingBindings returns false.
 */
package io.galvafen.viewmodel.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds include_view_pager: a bare ViewPager whose adapter is set by its owner. It has no
 * variables, so there is nothing to bind.
 */
public class IncludeViewPagerBinding extends ViewDataBinding {
    // bit 0x1: full rebind
    private long mDirtyFlags = -1L;

    public IncludeViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static IncludeViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // This tag marks the inflated layout, and a view from any other layout is rejected.
        if (!"layout/include_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeViewPagerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // With no variables, every id is refused, including the view-model id that ViewModelHelper
        // sets.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
