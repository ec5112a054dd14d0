/*
 * Shows an empty-state panel driven by an EmptyViewModel: an icon, the icon's top margin, a title
 * and an action label. The action label is hidden when its text is empty, and clicking it calls
 * the model's click(). setViewModel and the observable callbacks set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, then reads and re-registers only the affected
 * observables before updating the matching views. The first pass also attaches the click handler
 * to the action view.
 */
package com.dorvanex.app.binding;

import com.dorvanex.app.empty.EmptyViewModel;

public class IncludeEmptyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * All views are private; callers reach this layout only through setViewModel and setVariable.
     */
    private final android.widget.ImageView iconView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView actionView;
    // variables
    private EmptyViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener clickHandler;
    // dirty flags: 0x1 imageRes, 0x2 topOffset, 0x4 viewModel, 0x8 text, 0x10 buttonText, 0x20 initial bind
    private long mDirtyFlags = -1L;

    /**
     * Five observable slots, 0 to 4, back imageRes, topOffset, the model, text and buttonText.
     * Four views sit in binding slots 0 to 3.
     */
    public IncludeEmptyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with the initial-bind bit set, so the first pass fills every view and attaches
        // the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
                setViewModel((com.dorvanex.app.empty.EmptyViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EmptyViewModel viewModel) {
        // Watches the model in slot 2. Bit 0x4 appears in all four field masks, so swapping models
        // re-reads and re-registers every observable.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markIconDirty((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return markMarginDirty((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return markViewModelDirty((com.dorvanex.app.empty.EmptyViewModel) object, fieldId);
            case 3 :
                return markTitleDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return markActionDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the icon dirty; other ids are ignored without a rebind.
     */
    private boolean markIconDirty(android.databinding.ObservableInt observable, int fieldId) {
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
    private boolean markMarginDirty(android.databinding.ObservableInt observable, int fieldId) {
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
    private boolean markViewModelDirty(com.dorvanex.app.empty.EmptyViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean markTitleDirty(android.databinding.ObservableField<java.lang.String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean markActionDirty(android.databinding.ObservableField<java.lang.String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // The ints default to 0, so without a model or observable the icon receives resource id 0
        // and a top margin of 0.
        int viewModelImageResInt = 0;
        int viewModelTopOffsetInt = 0;
        android.databinding.ObservableInt viewModelImageRes = null;
        android.databinding.ObservableInt viewModelTopOffset = null;
        android.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        com.dorvanex.app.empty.EmptyViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        boolean viewModelButtonTextNotEmpty = false;
        java.lang.String viewModelTextGet = null;
        java.lang.String viewModelButtonTextGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x25 is imageRes (0x1), viewModel (0x4) and initial (0x20). A change to the
                // title alone (0x8) leaves the icon untouched.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imageRes
                            viewModelImageRes = viewModel.getImageRes();
                        }
                        updateRegistration(0, viewModelImageRes);
                        if (viewModelImageRes != null) {
                            // read viewModel.imageRes.get()
                            viewModelImageResInt = viewModelImageRes.get();
                        }
                }
                // 0x26 is topOffset (0x2), viewModel (0x4) and initial (0x20).
                if ((dirtyFlags & 0x26L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topOffset
                            viewModelTopOffset = viewModel.getTopOffset();
                        }
                        updateRegistration(1, viewModelTopOffset);
                        if (viewModelTopOffset != null) {
                            // read viewModel.topOffset.get()
                            viewModelTopOffsetInt = viewModelTopOffset.get();
                        }
                }
                // 0x2c is text (0x8), viewModel (0x4) and initial (0x20).
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getText();
                        }
                        updateRegistration(3, viewModelText);
                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
                }
                // 0x34 is buttonText (0x10), viewModel (0x4) and initial (0x20). The visibility
                // flag is computed in the same block, so it is recomputed whenever the text is.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buttonText
                            viewModelButtonText = viewModel.getButtonText();
                        }
                        updateRegistration(4, viewModelButtonText);
                        if (viewModelButtonText != null) {
                            // read viewModel.buttonText.get()
                            viewModelButtonTextGet = viewModelButtonText.get();
                        }
                        // read Strings.isNotEmpty(viewModel.buttonText.get())
                        viewModelButtonTextNotEmpty = io.galvafen.utils.util.Strings.isNotEmpty(viewModelButtonTextGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // The click handler is attached only on the initial pass.
            this.actionView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The label text and its visibility are applied under the same mask, so an empty label
            // is hidden in the same pass that sets it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, viewModelButtonTextGet);
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.actionView, viewModelButtonTextNotEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.dorvanex.app.view.binding.image.ImageBindingAdapter.setImageResourceId(this.iconView, viewModelImageResInt);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Only the second margin argument varies, and it is taken from topOffset; the other
            // three are fixed at 0.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.setMargin(this.iconView, 0, viewModelTopOffsetInt, 0, 0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // localize variables for thread safety
        com.dorvanex.app.empty.EmptyViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.click();
        }
    }

    public static IncludeEmptyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/include_empty_0".
        if (!"layout/include_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeEmptyBinding(bindingComponent, view);
    }
}
