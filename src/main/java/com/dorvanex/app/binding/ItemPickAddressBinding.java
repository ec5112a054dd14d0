/*
 * Binds an address-picker row from an AddressViewModel. Name, phone and full address fill three
 * TextViews that are visible only when the model reports a consignee, and a default tag is visible
 * in the opposite case. A click on the inner layout calls pickConsignee. The model is observed in
 * slot 0, and its field ids map to separate bits: 0 to 0x1, 11 to 0x2, 14 to 0x4, 16 to 0x8 and 7
 * to 0x10, with 0x20 for the first pass. This lets executeBindings re-read only the getter behind
 * each set bit. arrowIcon is located by id and has no data bound to it.
 */
package com.dorvanex.app.binding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter;

/**
 * Implements the listener interface so clicks on clickableLayout come back to
 * _internalCallbackOnClick.
 */
public class ItemPickAddressBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers iv_arrow at index 6 so mapBindings also returns this view, which is found by
        // id rather than by a binding tag. That is why arrowIcon's tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    public final android.widget.ImageView arrowIcon;
    /**
     * The arrow and the three text views are public for use outside the binding; the frame,
     * clickable layout and default tag stay private.
     */
    private final android.widget.FrameLayout itemFrame;
    private final android.widget.RelativeLayout clickableLayout;
    private final android.widget.TextView defaultTagText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    // variables
    private com.dorvanex.app.cart.AddressViewModel addressViewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemPickAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: six bound views plus the arrow at index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrowIcon = (android.widget.ImageView) bindings[6];
        this.itemFrame = (android.widget.FrameLayout) bindings[0];
        this.itemFrame.setTag(null);
        this.clickableLayout = (android.widget.RelativeLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.defaultTagText = (android.widget.TextView) bindings[2];
        this.defaultTagText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[5];
        this.detailText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[4];
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemPickAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; anything else throws.
        if (!"layout/item_pick_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickAddressBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 intersects every mask in executeBindings, so the first pass fills all
                // texts, sets every visibility and attaches the listener.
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
            // Variable id 6 sets the address model; any other id returns false.
            case 6 :
                setAddress((com.dorvanex.app.cart.AddressViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(com.dorvanex.app.cart.AddressViewModel address) {
        // Slot 0 now watches the new model, so its field notifications arrive at onChangeAddress.
        updateRegistration(0, address);
        this.addressViewModel = address;
        synchronized(this) {
            // 0x1 is part of every data mask (0x23, 0x25, 0x29, 0x31), so a new model refreshes
            // everything except the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((com.dorvanex.app.cart.AddressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets one bit. For example, id 14 sets 0x4, which matches only mask 0x25, so
     * only the consignee name is re-read and only nameText is rewritten. Unknown field ids return
     * false and cause no rebind.
     */
    private boolean onChangeAddress(com.dorvanex.app.cart.AddressViewModel Address, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // The flags are taken and cleared under the lock, so changes made during the update
            // are queued for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String addressConsigneeTel = null;
        java.lang.String addressFullAddress = null;
        java.lang.String addressConsigneeName = null;
        boolean addressHasConsignee = false;
        // The model is read once into a local so every getter below runs on the same object.
        com.dorvanex.app.cart.AddressViewModel address = this.addressViewModel;
        boolean addressHasNoConsignee = false;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Each getter is guarded by its own mask and a null check, so a null model leaves
                // every string null.
                if ((dirtyFlags & 0x29L) != 0 && address != null) {
                    // read address.consigneeTel
                    addressConsigneeTel = address.getConsigneeTel();
                }
                // The full-address text comes from getConsigneeAddress.
                if ((dirtyFlags & 0x31L) != 0 && address != null) {
                    // read address.fullAddress
                    addressFullAddress = address.getConsigneeAddress();
                }
                if ((dirtyFlags & 0x25L) != 0 && address != null) {
                    // read address.consigneeName
                    addressConsigneeName = address.getConsigneeName();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (address != null) {
                        // read address.hasConsignee
                        addressHasConsignee = address.isHasConsignee();
                    }
                    // With no model, hasConsignee stays false, so the default tag is shown and the
                    // name, phone and address views are hidden.
                    addressHasNoConsignee = !addressHasConsignee;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the first pass carries 0x20, so the click listener is attached once.
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The default tag and the three detail views always take opposite visibility, both
            // derived from the same hasConsignee value.
            BaseBindingAdapter.visible(this.defaultTagText, addressHasNoConsignee);
            BaseBindingAdapter.visible(this.detailText, addressHasConsignee);
            BaseBindingAdapter.visible(this.nameText, addressHasConsignee);
            BaseBindingAdapter.visible(this.phoneText, addressHasConsignee);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The address text is rewritten even while detailText is hidden, so it is already
            // current when the view becomes visible.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, addressFullAddress);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, addressConsigneeName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, addressConsigneeTel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // address
        com.dorvanex.app.cart.AddressViewModel address = this.addressViewModel;
        // address != null
        boolean addressJavaLangObjectNull = false;



        // A click with no model bound is ignored, and sourceId is not consulted because there is
        // only one listener.
        addressJavaLangObjectNull = (address) != (null);
        if (addressJavaLangObjectNull) {


            address.pickConsignee();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
