/*
 * Binds the address-edit footer to an AddressFooterModel: a checkbox mirrors the default flag, and
 * a submit text view is shown or hidden and, when clicked, asks the view model for its delete
 * dialog. Dirty bits are 0x1 for the view model, 0x2 for its property 2 and 0x4 for a full rebind;
 * setters and change callbacks OR them in, and executeBindings refreshes the groups they select.
 * User edits to the checkbox flow back through checkedListener to setDefaultFlag.
 */
package com.dorvanex.app.binding;

import android.databinding.InverseBindingListener;
import android.view.View;

public class ItemAddressEditFooterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout llyRoot;
    final android.widget.CheckBox checkBox;
    private final android.widget.TextView tvSubmit;
    // variables
    com.dorvanex.app.address.AddressFooterModel viewModel;
    // values
    private InverseBindingListener checkedListener = new AddressEditFooterCheckListener(this);
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemAddressEditFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observation slot, 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llyRoot = (android.widget.LinearLayout) bindings[0];
        this.llyRoot.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[2];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Start from the full-rebind bit so the first pass writes all views and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setViewModel((com.dorvanex.app.address.AddressFooterModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dorvanex.app.address.AddressFooterModel viewModel) {
            // Slot 0 observation makes view model change events arrive at onFieldChange case 0.
            updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static ItemAddressEditFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_address_edit_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressEditFooterBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0 :
                changed = onChangeViewModel((com.dorvanex.app.address.AddressFooterModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModel(com.dorvanex.app.address.AddressFooterModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Property 2 sets only 0x2, which is in mask 0x7 but not 0x5. For example, flags 0x2
            // re-read the default flag into the checkbox but leave the submit view's visibility
            // untouched.
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean checked = false;
        boolean viewModelDefaultSubmitVisibleInverse = false;
        com.dorvanex.app.address.AddressFooterModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                        // read (viewModel.defaultSubmit) ? (false) : (true)
                        viewModelDefaultSubmitVisibleInverse = viewModel == null || !viewModel.getCanDelete();
                }

                // Read whenever any bit is set; with no view model the checkbox is set unchecked.
                if (viewModel != null) {
                    // read viewModel.checked
                    checked = viewModel.getDefaultFlag();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are attached only on a full rebind; later passes keep them.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            this.tvSubmit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.tvSubmit, viewModelDefaultSubmitVisibleInverse);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull;
        // viewModel
        com.dorvanex.app.address.AddressFooterModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks while no view model is bound do nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.showDeleteDialog();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 2
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
