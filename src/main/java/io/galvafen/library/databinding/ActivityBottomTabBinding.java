/*
 * Binds the activity_bottom_tab layout by finding the root LinearLayout, a content FrameLayout and
 * a TabLayout, and exposing them as final fields. The layout declares no variables, so setVariable
 * accepts none and executeBindings only clears the dirty flag. The inflate overloads either go
 * through DataBindingUtil or inflate the view detached and pass it to bind, which checks the
 * view's layout tag. The view ids come from two R classes: fly_content from the app and pager_tabs
 * from the library.
 */
package io.galvafen.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;

public class ActivityBottomTabBinding extends ViewDataBinding {
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_content, 1);
        sViewsWithIds.put(io.galvafen.library.R.id.pager_tabs, 2);
    }

    public final android.widget.FrameLayout flyContent;
    public final android.support.design.widget.TabLayout pagerTabs;
    public final android.widget.LinearLayout root;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings already reports true during
     * construction.
     */
    private long mDirtyFlags = -1;

    public ActivityBottomTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count is 3: the root plus the two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flyContent = (android.widget.FrameLayout) bindings[1];
        this.pagerTabs = (android.support.design.widget.TabLayout) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string on the root, then setRootTag records this binding on that
        // same view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, because nothing but a full rebind can be requested.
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
        // Returns false for every variable id, because the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no observed field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the same lock as invalidateAll, so
            // hasPendingBindings turns false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBottomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBottomTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil handles attaching the view to root when attachToRoot is true.
        return DataBindingUtil.<ActivityBottomTabBinding>inflate(inflater, R.layout.activity_bottom_tab, root, attachToRoot, bindingComponent);
    }
    public static ActivityBottomTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBottomTabBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is never attached, and then goes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_bottom_tab, null, false), bindingComponent);
    }
    public static ActivityBottomTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBottomTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view inflated from this layout carries this tag, so passing any other view
        // throws.
        if (!"layout/activity_bottom_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBottomTabBinding(bindingComponent, view);
    }
}
