/*
 * Holds direct references to the customer-service screen's two frame containers and binds no data.
 * The constructor captures the inflated views once and exposes the header and message frames as
 * public fields. It then marks only the initial-bind bit.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dorvanex.app.R;

public class ActivityCustomerServiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array for views that have an ID but no binding tag.
     * Slot 0 is the root container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fly_header, 1);
        sViewsWithIds.put(R.id.fly_message, 2);
    }
    // bit 0x1: initial bind
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout flyHeader;
    public final android.widget.FrameLayout flyMessage;
    private final android.widget.LinearLayout container;

    public ActivityCustomerServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, because this binding has no variables to watch.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the frames located through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flyHeader = (android.widget.FrameLayout) bindings[1];
        this.flyMessage = (android.widget.FrameLayout) bindings[2];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the constructor's -1 (every bit set) with the single initial-bind
                // bit, the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole pass; after it runs,
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCustomerServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout, so a view inflated from a different
        // layout throws instead of being wrapped.
        if (!"layout/activity_customer_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerServiceBinding(bindingComponent, view);
    }
}
