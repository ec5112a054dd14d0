/*
 * Binds one payment-option row: a PaymentItemViewModel supplies an icon, a name and a selected
 * flag, and a click on the select area calls back into that model. Setting the model, or a change
 * notification from it, ORs bits into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose bits are set. Bit 0x1 stands for
 * the model, 0x2 for a change that affects only the check icon, and 0x4 for the first full pass,
 * which also attaches the click listener.
 */
package com.dorvanex.app.binding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

/**
 * Serves as the target of the single clickListener built in the constructor, which forwards clicks
 * on selectLayout to _internalCallbackOnClick.
 */
public class ItemOrderPaymentBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.LinearLayout selectLayout;
    private final android.widget.ImageView checkIcon;
    private final android.widget.ImageView payIcon;
    private final android.widget.TextView payNameText;
    // variables
    private com.dorvanex.app.order.payment.PaymentItemViewModel payment;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemOrderPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns the five layout views in an array, and the casts below depend on
        // indices 0 to 4; a layout change that reorders these views must keep the two in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.selectLayout = (android.widget.LinearLayout) bindings[1];
        this.selectLayout.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.payIcon = (android.widget.ImageView) bindings[3];
        this.payIcon.setTag(null);
        this.payNameText = (android.widget.TextView) bindings[4];
        this.payNameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemOrderPaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected, including an untagged one,
        // so the constructor's casts never run on another layout.
        if (!"layout/item_order_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderPaymentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: 0x4 alone intersects every mask in executeBindings
            // (0x7, 0x5 and 0x4), so the next pass reloads every view and attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still queued. The field starts as all ones, so this
            // returns true even before invalidateAll narrows it to 0x4.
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
            // 6 is the only variable id accepted here. Any other id returns false and changes
            // nothing, while a value of the wrong type fails on the cast.
            case 6 :
                setPayment((com.dorvanex.app.order.payment.PaymentItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPayment(com.dorvanex.app.order.payment.PaymentItemViewModel payment) {
        // Moves the slot 0 observer to the new model, so its later notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, payment);
        this.payment = payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayment((com.dorvanex.app.order.payment.PaymentItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, so the icon, name and check state all reload. Field id 4 sets only 0x2,
     * which passes the 0x7 mask but not 0x5, so only isSelected is re-read and applied to
     * checkIcon. Any other field id returns false, and no rebind happens.
     */
    private boolean onChangePayment(com.dorvanex.app.order.payment.PaymentItemViewModel Payment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updating sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentIco = null;
        boolean paymentSelected = false;
        java.lang.String paymentPayName = null;
        com.dorvanex.app.order.payment.PaymentItemViewModel payment = this.payment;
        com.dorvanex.app.model.Payment paymentPayment = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Icon and name are read only for 0x1 or 0x4; a change that affects only the selected
            // state (0x2) skips these getters.
            if ((dirtyFlags & 0x5L) != 0) {

                if (payment != null) {
                    // read payment.payment
                    paymentPayment = payment.getPayment();
                }


                // A model whose payment is null leaves icon and name null, and those nulls go on
                // to the image loader and the text adapter.
                if (paymentPayment != null) {
                    // read payment.payment.ico
                    paymentIco = paymentPayment.getIco();
                    // read payment.payment.payName
                    paymentPayName = paymentPayment.getPayName();
                }
            }

            if (payment != null) {
                // read payment.selected
                paymentSelected = payment.isSelected();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the first pass carries 0x4, so the listener is attached once and later rebinds
            // leave it in place.
            this.selectLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkIcon.setSelected(paymentSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorvanex.app.view.binding.image.ImageBindingAdapter.loadLruImage(this.payIcon, paymentIco);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payNameText, paymentPayName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // payment
        com.dorvanex.app.order.payment.PaymentItemViewModel payment = this.payment;
        // payment != null
        boolean paymentJavaLangObjectNull = false;



        // A click that arrives with no model bound does nothing. sourceId is not checked because
        // this row has only one listener.
        paymentJavaLangObjectNull = (payment) != (null);
        if (paymentJavaLangObjectNull) {


            payment.sendSelectSignal();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
