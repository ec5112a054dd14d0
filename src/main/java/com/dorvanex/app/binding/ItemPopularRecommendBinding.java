/*
 * Wraps a root FrameLayout that contains an included include_recycler layout, and sets no view
 * values of its own. It forwards invalidation, pending-binding checks and execution to the nested
 * IncludeRecyclerBinding. It keeps its own dirty bits: 0x1 when slot 0 reports a
 * PopularRecommendViewModel change, 0x2 when the nested binding reports one, and 0x4 for a full
 * invalidation.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvanex.app.R;
import com.dorvanex.app.home.PopularRecommendViewModel;

import io.galvafen.library.databinding.IncludeRecyclerBinding;

public class ItemPopularRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two entries, one per bound view; the root at index 0 includes include_recycler, whose
        // binding lands at index 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_recycler"}, new int[]{1}, new int[]{R.layout.include_recycler});
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;
    public final IncludeRecyclerBinding includeRecycler;

    private long mDirtyFlags = -1;

    public ItemPopularRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for a PopularRecommendViewModel and 1 for the nested binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.includeRecycler = (IncludeRecyclerBinding) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemPopularRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not the one for this layout, including an untagged root.
        if (!"layout/item_popular_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPopularRecommendBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately for its
        // views to be rebound too.
        includeRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are zero.
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 6: id of the layout's view model variable; accepted but not stored
            case 6 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PopularRecommendViewModel) object, fieldId);
            case 1 :
                return onChangeIncludeRecycler((IncludeRecyclerBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModel(PopularRecommendViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // 0: any property of the observed object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeRecycler(IncludeRecyclerBinding includeRecycler, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            // The flags are cleared, but no view here reads them; whichever bit was set, the only
            // work done is the nested binding's.
            mDirtyFlags = 0;
        }

        // Runs the nested binding's pending work synchronously, so both layouts are brought up to
        // date in the same pass.
        this.includeRecycler.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): includeRecycler
        flag 2 (0x4L): null
    flag mapping end*/
}
