/*
 * Wraps a barcode-scanner layout and exposes its barcode view, viewfinder and status text for
 * other code to drive. It has no variables and no observables, so setVariable rejects every id and
 * executeBindings only clears the dirty flag. The constructor finds the views and schedules a
 * single, empty first pass.
 */
package com.dorvanex.app.binding;

public class IncludeCustomScanBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three scanner views are found by resource id, in slots 1 to 3, rather than by
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorvanex.app.R.id.zxing_barcode_surface, 1);
        sViewsWithIds.put(com.dorvanex.app.R.id.zxing_viewfinder_view, 2);
        sViewsWithIds.put(com.dorvanex.app.R.id.zxing_status_view, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final com.journeyapps.barcodescanner.BarcodeView barcodeView;
    public final android.widget.TextView statusView;
    public final com.journeyapps.barcodescanner.ViewfinderView viewfinderView;
    // dirty flags: 0x1 initial bind
    private long mDirtyFlags = -1L;

    public IncludeCustomScanBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root had a binding tag to clear; the id-mapped views keep their tags.
        this.barcodeView = (com.journeyapps.barcodescanner.BarcodeView) bindings[1];
        this.statusView = (android.widget.TextView) bindings[3];
        this.viewfinderView = (com.journeyapps.barcodescanner.ViewfinderView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables are declared, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeCustomScanBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/include_custom_scan_0".
        if (!"layout/include_custom_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeCustomScanBinding(bindingComponent, view);
    }
}
