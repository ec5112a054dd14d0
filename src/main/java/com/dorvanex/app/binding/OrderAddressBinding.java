/*
 * Shows a consignee's name, phone and address in three text views, taken from the ConsigneeView
 * returned by OrderAddressViewModel.getAddress. Only the model is observed, in slot 0.
 * setViewModel or a whole-object change sets bit 0x1, and invalidateAll sets 0x2. Whenever either
 * bit is set, executeBindings re-reads all three strings together. No click handling is bound.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.itemview.ConsigneeView;
import com.dorvanex.app.order.payment.OrderAddressViewModel;

public class OrderAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The top layout and the icon are located by resource id at indexes 4 and 5 and exposed
        // publicly; no values are bound to them here.
        sViewsWithIds.put(R.id.lly_top, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
    }

    // views
    public final ImageView iconImage;
    public final LinearLayout topLayout;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView phoneText;
    public final TextView addressText;
    // variables
    private OrderAddressViewModel viewModel;

    /**
     * Bits: 0x1 model replaced or changed, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six views: the root and three text views come from binding tags at indexes 0 to 3, and
        // the other two from the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[5];
        this.topLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        this.addressText = (TextView) bindings[1];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OrderAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view inflated from another layout or with a null tag.
        if (!"layout/item_order_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderAddressBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x2 set, which falls inside the 0x3 mask, so all three texts are
            // refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(OrderAddressViewModel viewModel) {
        // Observation moves to the new model, or is dropped for null, before the field is
        // replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderAddressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OrderAddressViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the texts dirty; changes under other property ids
            // return false and leave the texts as they are.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; others return false.
        if (6 == variableId) {
            setViewModel((OrderAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock lets changes made during this pass set new bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderAddressViewModel localViewModel = viewModel;
        String viewModelAddressMAddress = null;
        String viewModelAddressMConsignee = null;
        String viewModelAddressMTel = null;

        // The address is fetched fresh on each pass, so a model whose getAddress result changes
        // must signal a whole-object change for the new values to show.
        if ((dirtyFlags & 0x3L) != 0) {
            ConsigneeView viewModelAddress = null;
            if (localViewModel != null) {
                viewModelAddress = localViewModel.getAddress();
            }
            // A null model or null address leaves all three strings null, and each text view is
            // then set to null.
            if (viewModelAddress != null) {
                viewModelAddressMAddress = viewModelAddress.getAddress();
                viewModelAddressMTel = viewModelAddress.getTel();
                viewModelAddressMConsignee = viewModelAddress.getConsignee();
            }
        }
        // The three texts always update together; there are no per-field bits.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelAddressMConsignee);
            TextViewBindingAdapter.setText(this.phoneText, viewModelAddressMTel);
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressMAddress);
        }
    }
}
