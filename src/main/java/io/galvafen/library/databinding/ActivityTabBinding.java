/*
 * Binds the activity_tab layout by exposing its CoordinatorLayout root, AppBarLayout, header
 * FrameLayout, SlidingTabLayout and NoScrollViewPager as final fields. No variables are declared,
 * so setVariable always fails and executeBindings does nothing beyond clearing the dirty flag. The
 * ids come from the library's R, while the layout resource used by inflate comes from the app's R,
 * so both must stay in step. The static inflate methods either call DataBindingUtil or inflate the
 * view detached and hand it to bind, which checks the root's tag.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.galvafen.library.R;

public class ActivityTabBinding extends ViewDataBinding {
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns slots 1 to 4 to the four views with ids. Slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.pager_tabs, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.FrameLayout header;
    public final com.galvafen.tab.SlidingTabLayout pagerTabs;
    public final android.support.design.widget.CoordinatorLayout root;
    public final com.galvafen.tab.NoScrollViewPager vp;

    /**
     * The initial -1 sets every bit, so bindings are pending from the start.
     */
    private long mDirtyFlags = -1;

    public ActivityTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count is 5: the root plus the four views with ids. It must match the highest
        // slot in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.header = (android.widget.FrameLayout) bindings[2];
        this.pagerTabs = (com.galvafen.tab.SlidingTabLayout) bindings[3];
        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can record this binding on it.
        this.root.setTag(null);
        this.vp = (com.galvafen.tab.NoScrollViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag bit and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the answer is false for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so field changes are never acted on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting the flags happen together under the lock, which leaves
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource here is the app's activity_tab, not the library's.
        return DataBindingUtil.<ActivityTabBinding>inflate(inflater, com.dorvanex.app.R.layout.activity_tab, root, attachToRoot, bindingComponent);
    }
    public static ActivityTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches the view. The tag check in bind still runs.
        return bind(inflater.inflate(com.dorvanex.app.R.layout.activity_tab, null, false), bindingComponent);
    }
    public static ActivityTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_tab carries this tag, so any other view fails with an exception
        // that shows the tag it actually had.
        if (!"layout/activity_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTabBinding(bindingComponent, view);
    }
}
