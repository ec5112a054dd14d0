/*
 * Binds the main screen, made of a root linear layout, a no-scroll pager, a header found by view
 * id and an included tab layout with its own binding. Its only own work is setting the pager's
 * offscreen page limit on the initial bind. Each pass then flushes the included binding, and
 * invalidateAll and hasPendingBindings also pass through to it, so the two bindings refresh as one
 * unit.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galvafen.tab.NoScrollViewPager;
import com.dorvanex.app.R;
import com.dorvanex.app.viewmodel.MainViewModel;

import io.galvafen.viewmodel.binding.IncludeTablayoutViewModelBinding;

public class ActivityMainBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    private static final SparseIntArray viewIdMap;
    
    static {
        // Four binding slots in all; slot 2 under the root is filled by inflating the tab layout
        // include as a child binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"include_tablayout_view_model"},
            new int[] {2},
            new int[] {R.layout.include_tablayout_view_model});
        viewIdMap = new SparseIntArray();
        // The header carries no binding tag, so it is located by its view id and stored at index
        // 3.
        viewIdMap.put(R.id.include_header, 3);
    }
    
    private long dirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    
    public final IncludeTablayoutViewModelBinding tabLayout;
    
    public final LinearLayout includeHeader;
    
    public final NoScrollViewPager viewPager;
    
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.tabLayout = ((IncludeTablayoutViewModelBinding) bindings[2] );
        this.includeHeader = ((LinearLayout) bindings[3] );
        this.rootLayout = ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.viewPager = ((NoScrollViewPager) bindings[1] );
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the initial bind, while 0x1 and 0x2 come from the two change
                // callbacks.
                dirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes a full refresh reach the tab views too.
        tabLayout.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, so a caller that flushes this
        // binding does not leave the tabs stale.
        if (tabLayout.hasPendingBindings()) {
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
    
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 are cleared by the snapshot but select no view update here.
        if ((dirtyFlags & 0x4L) != 0) {
                this.viewPager.setOffscreenPageLimit(5);
        }
        // Runs whatever the bits are, so the include is flushed on every pass of this binding.
        this.tabLayout.executePendingBindings();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the tab include and slot 1 a MainViewModel; a whole-object change of either
        // sets its bit and returns true, which schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayout((IncludeTablayoutViewModelBinding) object, fieldId);
            case 1 :
                return onChangeMainViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout(IncludeTablayoutViewModelBinding TabLayout, int fieldId) {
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
    private boolean onChangeMainViewModel(MainViewModel MainViewModel, int fieldId) {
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
