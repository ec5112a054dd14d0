/*
 * Shows the chosen payment's text from a PaymentChooserViewModel and turns the whole row into a
 * button that calls the model's onChooseClick. The model sits in observer slot 0, and its
 * whole-object and property-15 notifications become dirty bits. executeBindings rewrites the text
 * for any bit but attaches the row listener only on a full rebind.
 */
package com.dorvanex.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.order.payment.PaymentChooserViewModel;

/**
 * Binds include_order_payment_choose: the chosen payment's text, with a tap on the row opening
 * the payment dialog. Bit 0x1 marks a new view model, 0x2 a change of property 15 (paymentName)
 * and 0x4 a full rebind.
 */
public class IncludeOrderPaymentChooseBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout rootLayout;
    private final TextView paymentText;
    private final View.OnClickListener rowCallback;
    private PaymentChooserViewModel viewModel;
    private long mDirtyFlags = -1L;

    public IncludeOrderPaymentChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are two slots: 0 is the root row and 1 is the payment TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentText = (TextView) bindings[1];
        this.paymentText.setTag(null);
        setRootTag(root);
        // Source id 1 is never checked, since the root row is the only clickable view.
        this.rowCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static IncludeOrderPaymentChooseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_order_payment_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderPaymentChooseBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 carries the view model. Passing another type under it throws ClassCastException.
        if (variableId == 6) {
            setViewModel((PaymentChooserViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PaymentChooserViewModel viewModel) {
        // Moves observer slot 0 to the new model so that only its changes reach onFieldChange. A
        // null model leaves nothing observed.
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
        // Accepts slot 0 with field 0 (every property) or field 15. Any other property change is
        // ignored.
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 15)) {
            return false;
        }
        synchronized (this) {
            // For example, a property-15 notification sets 0x2. The next executeBindings rewrites
            // the text (0x2 & 0x7) but leaves the listener alone (0x2 & 0x4 is 0).
            mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When there is no model, the text is set to null.
            TextViewBindingAdapter.setText(this.paymentText, viewModel != null ? viewModel.getSelectedPaymentText() : null);
        }
        // The callback reads the view model when tapped, so it is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rowCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PaymentChooserViewModel viewModel = this.viewModel;
        // The model is read at tap time, so the single listener keeps working across setViewModel
        // calls. A tap with no model does nothing.
        if (viewModel != null) {
            viewModel.onChooseClick();
        }
    }
}
