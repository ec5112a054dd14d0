/*
 * Binds one issue row: a LinearLayout root with a title TextView filled from an
 * Issue.IssueViewModel. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes
 * getIssueTitle() into the TextView. Observer callbacks for the view model arrive through
 * onFieldChange and only mark the flags, so the view changes only in the next executeBindings
 * pass.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.model.Issue;

public class ItemIssueBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // one bit per observed object, the top bit marks a full rebind
    private long mDirtyFlags;
    private final TextView tvTitle;
    private Issue.IssueViewModel viewModel;
    private final LinearLayout rootLayout;

    public ItemIssueBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the view model is registered as local field
        // 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // mapBindings returns the two bound views indexed by binding slot: slot 0 is the root
        // layout and slot 1 is the title.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the -1 set above with just the full-rebind bit, then schedules the first
        // binding pass.
        this.invalidateAll();
    }

    public static ItemIssueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout, because the casts in the constructor
        // depend on this layout's slot order.
        if (!"layout/item_issue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemIssueBinding(bindingComponent, view);
        }
    }

    private boolean onChangeViewModel(Issue.IssueViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; any other field id returns false and requests
        // no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(Issue.IssueViewModel ViewModel) {
        // Moves the observer under local id 0 onto the new view model before the field is
        // replaced.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared inside the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String strViewModelIssueTitle = null;
        Issue.IssueViewModel ViewModel = this.viewModel;
        // Mask 3 covers bit 1 (view model changed) and bit 2 (full rebind); with a null view model
        // the title stays null and setText receives null.
        if ((dirtyFlags & 3L) != 0L && ViewModel != null) {
            strViewModelIssueTitle = ViewModel.getIssueTitle();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, strViewModelIssueTitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit already makes mask 3 match.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((Issue.IssueViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 6:
                this.setViewModel((Issue.IssueViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
