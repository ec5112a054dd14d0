/*
 * Binds a row whose FrameLayout root wraps an included include_recycler layout, which has its own
 * IncludeRecyclerBinding. The row sets no views itself: invalidation, pending-binding checks and
 * executeBindings all pass through to the included binding. setVariable accepts variable id 6 but
 * keeps no value, so only the included binding's own state reaches the screen.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.home.HotContainerViewModel;

import io.galvafen.library.databinding.IncludeRecyclerBinding;

public class ItemHotContainerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray sparseIntArray;

    static {
        // Declares the include on the root (index 0) with three entries: its layout name, its
        // binding index 1 in the mapped array, and its layout resource. The size 2 matches the
        // number of views passed to mapBindings.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
            new String[] {"include_recycler"},
            new int[] {1},
            new int[] {R.layout.include_recycler});
        sparseIntArray = null;
    }

    // views
    public final IncludeRecyclerBinding includeRecycler;
    private final android.widget.FrameLayout rootLayout;

    public ItemHotContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching the two onFieldChange cases: 0 is the
        // HotContainerViewModel and 1 is the included binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sparseIntArray);
        this.includeRecycler = (IncludeRecyclerBinding) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemHotContainerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_hot_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotContainerBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this row has bits set or the included binding reports pending work of
        // its own.
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one-time bit 0x4 and also invalidates the included binding, so a full
            // refresh reaches the recycler layout.
            mDirtyFlags = 4;
        }
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItem((HotContainerViewModel) object, fieldId);
            case 1 :
                return onRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItem(HotContainerViewModel item, int fieldId) {
        switch (fieldId) {
            // Each handler counts only field id 0. Slot 0 raises bit 0x1 and slot 1 raises 0x2.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecycler(IncludeRecyclerBinding Recycler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 6 reports as handled, but the value passed in is neither stored nor forwarded.
            case 6 :
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the bits under the lock. The only step after that forwards to the included
            // binding, which applies whatever it has pending.
            mDirtyFlags = 0;
        }
        includeRecycler.executePendingBindings();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): Recycler
        flag 2 (0x4L): null
    flag mapping end*/
}
