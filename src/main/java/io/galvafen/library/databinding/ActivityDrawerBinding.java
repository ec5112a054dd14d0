/*
 * Binds the activity_drawer layout by exposing a DrawerLayout, a content FrameLayout and a
 * RecyclerView used as the drawer. The outer FrameLayout root stays private. The layout declares
 * no variables, so setVariable refuses all of them and executeBindings only resets the dirty flag
 * under the lock. Every bind path checks the root view's layout tag before constructing the
 * binding, except the DataBindingUtil inflate path, which is handled by that utility. The
 * fly_content id comes from the app's R, and the other ids come from the library's R.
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

public class ActivityDrawerBinding extends ViewDataBinding {
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives each view id a slot in the bindings array, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(com.dorvanex.app.R.id.fly_content, 2);
        sViewsWithIds.put(R.id.drawer, 3);
    }

    public final android.support.v7.widget.RecyclerView drawer;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout flyContent;
    // views
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityDrawerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count is 4: the root plus DrawerLayout, FrameLayout and RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.drawer = (android.support.v7.widget.RecyclerView) bindings[3];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        this.flyContent = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is removed before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the single bit 0x1 is used, marking the whole layout for a rebind.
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
        // No variables exist in this layout, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps this pass consistent with concurrent
            // invalidateAll calls.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This path passes the parent and the attach choice to DataBindingUtil.
        return DataBindingUtil.<ActivityDrawerBinding>inflate(inflater, R.layout.activity_drawer, root, attachToRoot, bindingComponent);
    }
    public static ActivityDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_drawer, null, false), bindingComponent);
    }
    public static ActivityDrawerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from activity_drawer lacks this tag, and bind throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrawerBinding(bindingComponent, view);
    }
}
