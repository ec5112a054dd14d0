/*
 * Binds the address list footer to an AddressFooterViewModel through four observed slots: 0 is the
 * backgroundRes field, 1 the view model, 2 the visible field and 3 the checked field; bit 0x10
 * means a full rebind. Field changes set one bit each, and executeBindings re-reads only the
 * affected fields. Those fields set the primary button's background and clickability and switch
 * between the button row and the secondary text. The two click listeners report ids 1 and 2 back
 * to _internalCallbackOnClick, which calls deleteSelected or openAddress. Slot numbers in
 * updateRegistration and the cases in onFieldChange must stay in step.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.R;

public class ItemAddressFooterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // checkbox_select_all carries no bound expression, so it is found by id into slot 4 and
        // keeps its tag.
        sViewsWithIds.put(R.id.checkbox_select_all, 4);
    }
    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView tvPrimary;
    private final android.widget.FrameLayout flLayout;
    private final com.zhy.android.percent.support.PercentRelativeLayout layoutButtons;
    private final android.widget.TextView tvSecondary;
    // variables
    private com.dorvanex.app.address.AddressFooterViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemAddressFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observation slots, 0 to 3, as dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[4];
        this.tvPrimary = (android.widget.TextView) bindings[2];
        this.tvPrimary.setTag(null);
        this.flLayout = (android.widget.FrameLayout) bindings[0];
        this.flLayout.setTag(null);
        this.layoutButtons = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        this.layoutButtons.setTag(null);
        this.tvSecondary = (android.widget.TextView) bindings[3];
        this.tvSecondary.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 deletes the
        // selection, 2 opens an address.
        secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every refresh mask, so the first pass writes every view and
                // attaches the secondary listener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setViewModel((com.dorvanex.app.address.AddressFooterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dorvanex.app.address.AddressFooterViewModel viewModel) {
            // Slot 1 is the view model; a whole-object change (field id 0) sets 0x2, which is part
            // of all three field masks.
            updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static ItemAddressFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_address_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressFooterBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            // Each slot maps to its own dirty bit: 0 to 0x1, 2 to 0x4, 3 to 0x8; any field id
            // other than 0 is ignored.
            case 0 :
                changed = onChangeViewModelPrimaryBackground((android.databinding.ObservableField) object, fieldId);
                break;
            case 1 :
                changed = onChangeViewModel((com.dorvanex.app.address.AddressFooterViewModel) object, fieldId);
                break;
            case 2 :
                changed = onChangeViewModelEditMode((android.databinding.ObservableField) object, fieldId);
                break;
            case 3 :
                changed = onChangeViewModelPrimaryClickable((android.databinding.ObservableField) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelPrimaryBackground(android.databinding.ObservableField<java.lang.Integer> viewModelPrimaryBackground, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(com.dorvanex.app.address.AddressFooterViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEditMode(android.databinding.ObservableField<java.lang.Boolean> viewModelEditMode, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPrimaryClickable(android.databinding.ObservableField<java.lang.Boolean> viewModelPrimaryClickable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits set during this pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Integer viewModelPrimaryBackgroundGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelPrimaryBackground = null;
        com.dorvanex.app.address.AddressFooterViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelEditModeGet = null;
        java.lang.Boolean viewModelEditModeInverse = null;
        java.lang.Boolean viewModelPrimaryClickableGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x13 is background (0x1), view model (0x2) or full rebind (0x10).
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.primaryBackground
                            viewModelPrimaryBackground = viewModel.backgroundRes;
                        }
                        // Re-registering each time keeps slot 0 on the field of the current view
                        // model.
                        updateRegistration(0, viewModelPrimaryBackground);
                        if (viewModelPrimaryBackground != null) {
                                viewModelPrimaryBackgroundGet = viewModelPrimaryBackground.get();
                        }
                }

                // Mask 0x16 is the visible field (0x4), view model or full rebind.
                if ((dirtyFlags & 0x16L) != 0) {
                        android.databinding.ObservableField<java.lang.Boolean> viewModelEditMode = null;

                        if (viewModel != null) {
                            // read viewModel.editMode
                            viewModelEditMode = viewModel.visible;
                        }
                        updateRegistration(2, viewModelEditMode);
                        if (viewModelEditMode != null) {
                                viewModelEditModeGet = viewModelEditMode.get();
                        }
                        // safeUnbox turns null into false, so a missing field or view model gives
                        // an inverse of true. For example, a null visible field hides the button
                        // row (false) and passes true for tvSecondary.
                        viewModelEditModeInverse = !safeUnbox(viewModelEditModeGet);
                }

                // Mask 0x1a is the checked field (0x8), view model or full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {
                        android.databinding.ObservableField<java.lang.Boolean> viewModelPrimaryClickable = null;

                        if (viewModel != null) {
                            // read viewModel.primaryClickable
                            viewModelPrimaryClickable = viewModel.checked;
                        }
                        updateRegistration(3, viewModelPrimaryClickable);
                        if (viewModelPrimaryClickable != null) {
                                viewModelPrimaryClickableGet = viewModelPrimaryClickable.get();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null background unboxes to 0, and setBackgroundResource(0) removes the background.
            this.tvPrimary.setBackgroundResource(safeUnbox(viewModelPrimaryBackgroundGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Sets the listener and the clickable flag together; a null checked value leaves the
            // primary button not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvPrimary, firstClickListener, safeUnbox(viewModelPrimaryClickableGet));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.layoutButtons, safeUnbox(viewModelEditModeGet));
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.tvSecondary, viewModelEditModeInverse);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The secondary listener never depends on view model data, so it is set only on a full
            // rebind.
            this.tvSecondary.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull1;
        boolean viewModelJavaLangObjectNull;
        // viewModel
        com.dorvanex.app.address.AddressFooterViewModel viewModel = this.viewModel;

        // Any sourceId other than 1 or 2 is ignored, and both cases do nothing while no view model
        // is bound.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.deleteSelected();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAddress();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryBackground
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.editMode
        flag 3 (0x8L): viewModel.primaryClickable
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
