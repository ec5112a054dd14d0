/*
 * Wraps a web-view layout with a progress bar driven by a CommonWebViewModel's progress
 * observable. executeBindings reads that progress, sets the bar to it and shows the bar unless the
 * value is exactly 100. Slot 0 watches the progress observable and slot 1 watches the model. Every
 * dirty bit leads into the same single update block. The first pass also disables elevation on the
 * container.
 */
package com.dorvanex.app.binding;

import com.dorvanex.app.favorites.CommonWebViewModel;

public class IncludeWebViewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the WebView is found by resource id, in slot 3; the other views are found by
        // binding tag.
        sViewsWithIds.put(com.dorvanex.app.R.id.web_view, 3);
    }
    // views
    public final android.widget.LinearLayout containerLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;
    // variables
    private CommonWebViewModel viewModel;
    // dirty flags: 0x1 progress, 0x2 viewModel, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public IncludeWebViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for progress and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // The WebView is mapped by id, so no tag is cleared here.
        this.webView = (android.webkit.WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the initial-bind bit 0x4, which also satisfies the 0x7 mask, so the
                // progress block runs too.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setViewModel((com.dorvanex.app.favorites.CommonWebViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CommonWebViewModel viewModel) {
        // A new model sets bit 0x2, so the next pass re-reads and re-registers its progress
        // observable.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markProgressDirty((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return markViewModelDirty((com.dorvanex.app.favorites.CommonWebViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks progress dirty; other ids return false.
     */
    private boolean markProgressDirty(android.databinding.ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean markViewModelDirty(com.dorvanex.app.favorites.CommonWebViewModel model, int fieldId) {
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
            mDirtyFlags = 0;
        }
        int progressValue = 0;
        boolean progressVisible = false;
        com.dorvanex.app.favorites.CommonWebViewModel viewModel = this.viewModel;
        android.databinding.ObservableInt progress = null;

        // 0x7 covers progress (0x1), viewModel (0x2) and initial (0x4), so any change reruns this
        // single block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    progress = viewModel.getProgress();
                }

                // Registers even when progress is null, which drops the previous model's
                // observable.
                updateRegistration(0, progress);

                if (progress != null) {
                    // read viewModel.progress.get()
                    progressValue = progress.get();
                }

                // the bar stays visible until loading reaches 100
                progressVisible = (progressValue) != (100);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Elevation on the container is turned off only on the initial pass.
            io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter.setEnableElevation(this.containerLayout, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The progress value and visibility are applied together, so the bar never shows a
            // value whose visibility is from an earlier pass.
            this.progressBar.setProgress(progressValue);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.progressBar, progressVisible);
        }
    }

    public static IncludeWebViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/include_common_web_view_0".
        if (!"layout/include_common_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeWebViewBinding(bindingComponent, view);
    }
}
