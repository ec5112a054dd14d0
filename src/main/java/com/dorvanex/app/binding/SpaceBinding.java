/*
 * Binds a layout whose only view is a spacer, with no variables and no observed fields.
 * setVariable rejects every id, onFieldChange ignores all notifications, and executeBindings
 * merely clears the dirty bits.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SpaceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.view.View spacerView;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public SpaceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observation slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.spacerView = (android.view.View) bindings[0];
        this.spacerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SpaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a root whose tag does not name this layout, because the constructor casts its
        // view by position.
        if (!"layout/item_space_10dp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpaceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is only a full-rebind marker; executeBindings clearing it is all that
                // makes hasPendingBindings return false afterwards.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
