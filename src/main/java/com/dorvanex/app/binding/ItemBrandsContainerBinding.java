/*
 * Binds the item_brands_container layout, whose root FrameLayout holds an included
 * include_recycler binding. No view property is set from a view model here: executeBindings only
 * clears the dirty bits and flushes the included binding, and setVariable accepts the view model
 * id without storing it. Dirty bits are still kept, so hasPendingBindings reports work after an
 * invalidation or a change notification.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.R;
import com.dorvanex.app.home.BrandListViewModel;

import io.galvafen.library.databinding.IncludeRecyclerBinding;

public class ItemBrandsContainerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sparseIntArray = null;

    private final FrameLayout container;
    public final IncludeRecyclerBinding recycler;
    /**
     * Bit 1 marks a view model change, bit 2 a recycler change and bit 4 a full invalidation;
     * invalidateAll in the constructor replaces the -1 start value with 4.
     */
    private long dirtyFlags = -1;
    static{
        // Index 0 includes include_recycler, whose binding lands at index 1 of the mapped array.
        includedLayouts.setIncludes(0,
                new String[] {"include_recycler"},
                new int[] {1},
                new int[] {R.layout.include_recycler});
    }

    public ItemBrandsContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray);
        recycler = (IncludeRecyclerBinding)bindings[1];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBrandsContainerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws RuntimeException.
        if(!"layout/item_brands_container_0".equals(view.getTag())) throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new ItemBrandsContainerBinding(bindingComponent, view);

    }

    private boolean onChangeViewModel(BrandListViewModel viewModel, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeRecycler(IncludeRecyclerBinding recycler, int fieldId){
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock ends the pending state that hasPendingBindings reads;
        // the included binding is then flushed whichever bits were set.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        recycler.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (recycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are replaced with 4, and the included binding is invalidated too, so
                // both report pending work.
                dirtyFlags = 0x4L;
        }
        recycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // the viewModel variable is accepted but not bound
            case 6 :
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the recycler; on either slot only fieldId 0 marks a
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BrandListViewModel) object, fieldId);
            case 1 :
                return onChangeRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }

    }
