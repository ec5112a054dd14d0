/*
 * Binds one address row: an AddressItemViewModel drives a checkbox and three text views, and row
 * clicks go to the view model's listener. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes those bits and refreshes just the
 * view groups whose masks they hit. Bit 0x8 means a full rebind and is part of every mask. The
 * checkbox also writes back through checkedListener, which calls setChecked on the view model.
 * Observation slots 0 and 1 set up in updateRegistration must match the cases in onFieldChange.
 */
package com.dorvanex.app.binding;

import android.databinding.InverseBindingListener;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.model.Consignee;

public class ItemAddressBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lly_content has an id but no bound expression, so mapBindings finds it by id and puts it
        // in slot 5; slots 0 to 4 hold the bound views found by their tags.
        sViewsWithIds.put(R.id.lly_content, 5);
    }
    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.LinearLayout llyContent;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvName;
    private final android.widget.TextView tvTel;
    private final android.widget.TextView tvAddress;
    // variables
    com.dorvanex.app.address.AddressItemViewModel viewModel;
    // values
    private InverseBindingListener checkedListener = new ItemAddressCheckListener(this);
    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observation slots: 0 for the field read as checkbox visibility and 1
        // for the view model itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        // Each bound view's lookup tag is cleared once it is found; llyContent keeps its own,
        // since it was found by id.
        this.checkBox.setTag(null);
        this.llyContent = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTel = (android.widget.TextView) bindings[3];
        this.tvTel.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit alone; because 0x8 is in every mask, the first pass
        // writes all views and attaches checkedListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 already covers every group any other bit
                // would select.
                mDirtyFlags = 0x8L;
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
            // Only variable id 6 is accepted; any other id changes nothing and returns false so
            // the caller knows it was not taken.
            case 6 :
                setViewModel((com.dorvanex.app.address.AddressItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dorvanex.app.address.AddressItemViewModel viewmodel) {
            // Registering in slot 1 routes the view model's own change events back through
            // onFieldChange case 1.
            updateRegistration(1, viewmodel);
        this.viewModel = viewmodel;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb, 0xa and 0xe, so a new view model refreshes every view but
            // does not re-attach the checked listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public static ItemAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout fails fast instead of being cast into the
        // wrong binding.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0 :
                changed = onChangeViewModelCheckboxVisible((android.databinding.ObservableField) object, fieldId);
                break;
            case 1 :
                changed = onChangeViewModel((com.dorvanex.app.address.AddressItemViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelCheckboxVisible(android.databinding.ObservableField<java.lang.Boolean> viewModelCheckboxVisible, int fieldId) {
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

    private boolean onChangeViewModel(com.dorvanex.app.address.AddressItemViewModel viewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty (0x2); id 4 sets only 0x4, which touches
        // nothing but the checkbox state.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean checked = false;
        java.lang.String viewModelNameConsignee = null;
        java.lang.String viewModelTelConsignee = null;
        java.lang.CharSequence viewModelAddressConsignee = null;
        com.dorvanex.app.address.AddressItemViewModel viewModel = this.viewModel;

        android.databinding.ObservableField<java.lang.Boolean> viewModelCheckboxVisible = null;
        android.view.View.OnClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        Consignee viewModelReturnConsignee = null;

        java.lang.Boolean viewModelCheckboxVisibleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0) {

                        // The visibility value comes from the view model's editMode field; with no
                        // view model it stays null.
                        if (viewModel != null) {
                            // read viewModel.checkboxVisible
                            viewModelCheckboxVisible = viewModel.editMode;
                        }
                        // Re-registering slot 0 on each pass makes the binding observe whichever
                        // field the current view model holds.
                        updateRegistration(0, viewModelCheckboxVisible);
                        if (viewModelCheckboxVisible != null) {
                                viewModelCheckboxVisibleGet = viewModelCheckboxVisible.get();
                        }
                }

                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddressConsignee = viewModel.getDisplayAddress();
                            // read viewModel::onItemClick
                            viewModelOnItemClickAndroidViewViewOnClickListener = viewModel.getClickListener();
                            // read viewModel.consignee
                            viewModelReturnConsignee = viewModel.getConsignee();
                        }

                        // With no consignee, name and phone stay null and the text views get null.
                        if (viewModelReturnConsignee != null) {
                            // read viewModel.consignee.consignee
                            viewModelNameConsignee = viewModelReturnConsignee.getConsignee();
                            // read viewModel.consignee.tel
                            viewModelTelConsignee = viewModelReturnConsignee.getTel();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        // Without a view model the checkbox is set unchecked.
                        if (viewModel != null) {
                            // read viewModel.checked
                            checked = viewModel.isChecked();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: if only property 4 changed, flags are 0x4; 0x4 & 0xe is nonzero so this
            // runs, while 0x4 & 0xb and 0x4 & 0xa are 0, so visibility and texts are left alone.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.checkBox, viewModelCheckboxVisibleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listener is attached only on a full rebind, not on every pass.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With no view model, the row gets a null click listener and empty texts.
            this.rootLayout.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameConsignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTel, viewModelTelConsignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressConsignee);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checkboxVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel property 4 (checked)
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
