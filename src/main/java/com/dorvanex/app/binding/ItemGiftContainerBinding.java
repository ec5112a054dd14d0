/*
 * Binds a container frame that holds an included recycler layout and has no values of its own to
 * fill. Its state is a set of dirty bits guarded by the instance lock, and the included binding
 * takes part in each step. invalidateAll invalidates it, hasPendingBindings asks it, and
 * executeBindings runs its pending work after clearing the local bits.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import io.galvafen.library.databinding.IncludeRecyclerBinding;

public class ItemGiftContainerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root index 0 includes the include_recycler layout, whose binding lands at index 1 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[]{"include_recycler"}, new int[]{1}, new int[]{com.dorvanex.app.R.layout.include_recycler});
        sViewsWithIds = null;
    }
    public final IncludeRecyclerBinding includedRecycler;
    
    private final android.widget.FrameLayout mContainer;
    
    /**
     * Bits: 0x1 for the item slot, 0x2 for the included recycler and 0x4 for a full rebind; the
     * field starts as all ones.
     */
    private long mDirtyFlags = -1;
    
    public ItemGiftContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.includedRecycler = ((IncludeRecyclerBinding) bindings[1]);
        this.mContainer = ((android.widget.FrameLayout) bindings[0]);
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static ItemGiftContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_gift_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGiftContainerBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorvanex.app.home.GiftListViewModel) object, fieldId);
            // Slot 1 is the included binding itself, and a change reported by it sets bit 0x2.
            case 1 :
                return onChangeIncludedRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorvanex.app.home.GiftListViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedRecycler(IncludeRecyclerBinding IncludedRecycler, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // The local flags are cleared above, then the included layout binds its own pending
        // changes.
        includedRecycler.executePendingBindings();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout counts as pending here, even when the local bits
        // are all zero.
        if (includedRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, so one call refreshes both levels.
        includedRecycler.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 6 returns true and any other id returns false; nothing is stored.
            case 6 :
                return true;
        }
        return false;
    }
}
