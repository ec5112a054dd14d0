/*
 * Keeps an address-entry form and an AddressFormModel in sync in both directions. executeBindings
 * copies the model's consigneeText, regionText, telText and addressText observables into nameEdit,
 * regionText, phoneEdit and addressEdit. The three listener classes copy edited text from the
 * EditTexts back into the model. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * refreshes only the views whose bits are set. The first pass also installs the text watchers and
 * the click handler, and a click on clickLayout calls the model's openPicker.
 */
package com.dorvanex.app.binding;

import android.databinding.InverseBindingListener;

import com.dorvanex.app.address.AddressFormModel;

public class AddressEditBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    /**
     * Both tables are null, so mapBindings locates every view by its binding tag, and there are no
     * included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout headerLayout;
    /**
     * The three EditTexts have package access because the listener classes read their text
     * directly from this binding.
     */
    final android.widget.EditText addressEdit;
    private final android.widget.LinearLayout clickLayout;
    final android.widget.EditText phoneEdit;
    final android.widget.EditText nameEdit;
    public final android.widget.TextView regionText;
    // variables
    AddressFormModel viewModel;
    // listeners
    private InverseBindingListener addressListener = new AddressEditAddressListener(this);
    /**
     * Each listener keeps this binding and reads viewModel on every call, so it follows a model
     * swapped in later by setViewModel.
     */
    private InverseBindingListener phoneListener = new AddressEditPhoneListener(this);
    private InverseBindingListener nameListener = new AddressEditNameListener(this);
    /**
     * A single click handler with source id 1 sends clicks to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener clickHandler;
    // dirty flags: 0x1 name, 0x2 region, 0x4 viewModel, 0x8 phone, 0x10 address, 0x20 initial bind
    private long mDirtyFlags = -1L;

    /**
     * Passing 5 to super reserves the observable slots 0 to 4 used by updateRegistration. Passing
     * 7 to mapBindings sizes the view array for indices 0 to 6.
     */
    public AddressEditBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.addressEdit = (android.widget.EditText) bindings[2];
        this.addressEdit.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[3];
        this.clickLayout.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[5];
        this.phoneEdit.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[6];
        this.nameEdit.setTag(null);
        this.regionText = (android.widget.TextView) bindings[4];
        this.regionText.setTag(null);
        // The tags are cleared after lookup, and the root is then tagged with this binding.
        setRootTag(root);
        // listeners
        clickHandler = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit, so the first executeBindings fills every view and attaches
        // the watchers.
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
                setViewModel((com.dorvanex.app.address.AddressFormModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 2 watches the model object itself. Bit 0x4 is in all four field masks, so a new model
     * re-reads and re-registers every field in the next pass.
     */
    public void setViewModel(AddressFormModel viewModel) {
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
                return markNameDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return markRegionDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return markViewModelDirty((com.dorvanex.app.address.AddressFormModel) object, fieldId);
            case 3 :
                return markPhoneDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return markAddressDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each mark method sets its bit only for fieldId 0, a whole-value change. Any other fieldId
     * returns false and requests no rebind.
     */
    private boolean markNameDirty(android.databinding.ObservableField<java.lang.String> field, int fieldId) {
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
    private boolean markRegionDirty(android.databinding.ObservableField<java.lang.String> field, int fieldId) {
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
    private boolean markViewModelDirty(com.dorvanex.app.address.AddressFormModel model, int fieldId) {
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
    private boolean markPhoneDirty(android.databinding.ObservableField<java.lang.String> field, int fieldId) {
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
    private boolean markAddressDirty(android.databinding.ObservableField<java.lang.String> field, int fieldId) {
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
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelRegion = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelRegionGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelAddressGet = null;
        com.dorvanex.app.address.AddressFormModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x25 is name (0x1), viewModel (0x4) and initial (0x20). A change to region alone
                // (0x2) skips this block.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.consigneeText;
                        }
                        // This runs even when viewModelName is null, so slot 0 drops the field of
                        // a previous model.
                        updateRegistration(0, viewModelName);
                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // 0x26 is region (0x2), viewModel (0x4) and initial (0x20).
                if ((dirtyFlags & 0x26L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.region
                            viewModelRegion = viewModel.regionText;
                        }
                        updateRegistration(1, viewModelRegion);
                        if (viewModelRegion != null) {
                            // read viewModel.region.get()
                            viewModelRegionGet = viewModelRegion.get();
                        }
                }
                // 0x2c is phone (0x8), viewModel (0x4) and initial (0x20).
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.telText;
                        }
                        updateRegistration(3, viewModelPhone);
                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                // 0x34 is address (0x10), viewModel (0x4) and initial (0x20).
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.addressText;
                        }
                        updateRegistration(4, viewModelAddress);
                        if (viewModelAddress != null) {
                            // read viewModel.address.get()
                            viewModelAddressGet = viewModelAddress.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener and the text watchers are attached only on the initial-bind pass,
            // so later passes do not stack duplicate watchers.
            this.clickLayout.setOnClickListener(clickHandler);
            io.galvafen.library.ui.bindingadapter.viewgroup.BaseBindingAdapter.setEnableElevation(this.rootLayout, true);
            // Each watcher calls its inverse listener after a text change, which writes the text
            // back into the model. TextViewBindingAdapter.setText returns early when the text is
            // unchanged, which stops that model-to-view round trip from repeating.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)addressListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)phoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)nameListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // With no model or no address field, viewModelAddressGet stays null and that null is
            // what setText receives.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, viewModelRegionGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // localize variables for thread safety
        com.dorvanex.app.address.AddressFormModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.openPicker();
        }
    }

    /**
     * Accepts only a root view tagged "layout/include_address_edit_0". Any other tag throws a
     * RuntimeException that includes the tag found.
     */
    public static AddressEditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/include_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressEditBinding(bindingComponent, view);
    }
}
