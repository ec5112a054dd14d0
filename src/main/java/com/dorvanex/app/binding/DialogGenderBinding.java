/*
 * Wraps an inflated gender dialog layout. The constructor resolves the root and three rows into
 * fields and schedules a first rebind, and bind() is the checked entry point for a view that is
 * already inflated. Because nothing is bound, executeBindings only clears the dirty flag.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;

/**
 * Binds dialog_gender: three rows found by id, whose clicks GenderDialog handles itself. There
 * are no variables.
 */
public class DialogGenderBinding extends ViewDataBinding {
    /**
     * Maps each row's view id to its slot in the array that mapBindings returns, with slot 0 being
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_male, 1);
        sViewsWithIds.put(R.id.tv_female, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    private final LinearLayout rootLayout;
    public final TextView tvMale;
    public final TextView tvFemale;
    public final TextView tvCancel;
    // bit 0x1: full rebind
    private long mDirtyFlags = -1L;

    public DialogGenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMale = (TextView) bindings[1];
        this.tvFemale = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, throws
        // before the constructor casts views that may be of the wrong type.
        if (!"layout/dialog_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGenderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views. Clearing the flag is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
