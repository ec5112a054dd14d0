/*
 * Binds a frame layout whose only content is an included recycler layout with its own binding. Its
 * own dirty bits (0x1 view model, 0x2 include, 0x4 initial bind) are reset in executeBindings but
 * select no work. Each pass just flushes the include, and invalidateAll and hasPendingBindings
 * also pass through to it.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.R;

import io.galvafen.library.databinding.IncludeRecyclerBinding;

public class ItemSubCategoryContainerBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final SparseIntArray viewIdMap;
    
    static {
        // Two binding slots: the frame at 0 and the recycler include at 1, inflated as a child
        // binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {1},
            new int[] {R.layout.include_recycler});
        // No views are looked up by view id.
        viewIdMap = null;
    }
    
    private long dirtyFlags = -1L;
    
    public final IncludeRecyclerBinding includeRecycler;
    
    private final FrameLayout frameLayout;
    
    public ItemSubCategoryContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.includeRecycler = ((IncludeRecyclerBinding) bindings[1] );
        this.frameLayout = ((FrameLayout) bindings[0] );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Full invalidation reaches the include, so its bindings run again as well.
        includeRecycler.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                case 6 :
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }
    
    public static ItemSubCategoryContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_sub_category_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubCategoryContainerBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs on every pass whatever the bits are, since this binding has no views of its own to
        // update.
        this.includeRecycler.executePendingBindings();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either whole-object change sets its bit and returns true, and the rebind that follows
        // flushes the include.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorvanex.app.home.SubCategoryContainerViewModel) object, fieldId);
            case 1 :
                return onChangeIncludeRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorvanex.app.home.SubCategoryContainerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeRecycler(IncludeRecyclerBinding IncludeRecycler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
