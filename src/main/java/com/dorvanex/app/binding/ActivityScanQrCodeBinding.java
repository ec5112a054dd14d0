/*
 * Holds the scan screen's header container and the included scanner binding, and passes
 * invalidation, pending-work checks and rebinds down to that included binding. The view model is
 * stored, but no view is bound to it and no slot observes it, so the dirty bits only decide
 * whether a rebind is pending.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvanex.app.R;
import com.dorvanex.app.home.ScanQrViewModel;

/**
 * Binds activity_scan_qr_code: a header container above the included scanner layout
 * (include_custom_scan: barcode view, viewfinder and status text). The view model drives the
 * scanner itself, so nothing is bound; work is only passed on to the included binding.
 */
public class ActivityScanQrCodeBinding extends ViewDataBinding {
    /**
     * Three binding indexes: the root at index 0 includes include_custom_scan, which becomes the
     * binding at index 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_custom_scan"}, new int[] {2},
                new int[] {R.layout.include_custom_scan});
        sViewsWithIds.put(R.id.fly_header, 1);
    }
    private final LinearLayout rootLayout;
    public final FrameLayout flyHeader;
    public final IncludeCustomScanBinding includeCustomScan;
    private ScanQrViewModel viewModel;
    // bit 0x1: view model, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityScanQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, so no field change is ever routed here, and onFieldChange declines
        // every call.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flyHeader = (FrameLayout) bindings[1];
        this.includeCustomScan = (IncludeCustomScanBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityScanQrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_scan_qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanQrCodeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the scanner
        // layout.
        includeCustomScan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has some.
        return includeCustomScan.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setViewModel((ScanQrViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Kept for the variable contract only; no view reads it.
     */
    public void setViewModel(ScanQrViewModel viewModel) {
        // No updateRegistration here: with zero slots, the view model is not observed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view here depends on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included scanner layout.
        executeBindingsOn(includeCustomScan);
    }
}
