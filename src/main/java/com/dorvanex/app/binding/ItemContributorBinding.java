/*
 * Binds a contributor row, a clickable container and a text label, to a
 * Contributor.ContributorViewModel. setViewModel and notifications about the model set bit 0 of
 * the dirty mask under the object lock and request a rebind. executeBindings snapshots and clears
 * the mask, then reads the click listener and login from the model and writes both. Nothing below
 * the model is observed, so any change rewrites both views together.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.model.Contributor;

public class ItemContributorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 0: view model, bit 1: full rebind
    private long mDirtyFlags = -1;
    private final LinearLayout container;
    private final TextView label;

    private Contributor.ContributorViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemContributorBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot is reserved, for the view model; the 2 given to mapBindings is the
        // number of views to find, not a slot count.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.label = (TextView) bindings[1];
        this.label.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemContributorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_contributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContributorBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; the mask 3 tested in executeBindings covers it, so
            // both views are written.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 6 goes to setViewModel; other ids are ignored and reported with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                this.setViewModel((Contributor.ContributorViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(Contributor.ContributorViewModel viewModel) {
        // Moves the observer in slot 0 to the new model before storing it, so an earlier model's
        // notifications are no longer delivered.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModel((Contributor.ContributorViewModel) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeViewModel(Contributor.ContributorViewModel localViewModel, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            // Only field id 0 marks the model dirty and returns true; other field ids cause no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelLogin = null;
        View.OnClickListener viewModelOnClick = null;

        // Snapshot and clear under the lock, so bits set during the view writes below survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Contributor.ContributorViewModel localViewModel = this.viewModel;

        if ((dirtyFlags & 3) != 0) {
            // With a null model both values stay null, so the container's listener and the label
            // text are both set to null.
            if (localViewModel != null) {
                viewModelOnClick = localViewModel.onClick();

                viewModelLogin = localViewModel.getLogin();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.container.setOnClickListener(viewModelOnClick);

            TextViewBindingAdapter.setText(this.label, viewModelLogin);
        }

    }
}
