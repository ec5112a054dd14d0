/*
 * Binds a checkout footer to a CheckoutFooterViewModel: an HTML-formatted order total, an optional
 * service-fee line, and a pay button whose click calls onPayClicked. Each observed model property
 * has its own dirty bit, so a change re-reads and re-sets only the views that depend on it. The
 * click listener is attached once, on full invalidation. Data flows from the model into the views;
 * the only path back is the click callback.
 */
package com.dorvanex.app.binding;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.cart.CheckoutFooterViewModel;

import io.galvafen.library.ui.bindingadapter.textview.BaseBindingAdapter;

public class CheckoutFooterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = null;

    /**
     * Bits: 0x1 is the model replaced or all properties changed, 0x2 the order amount text, 0x4
     * the fee visibility, 0x8 the fee text, 0x10 the button text, and 0x20 a full invalidation.
     */
    private long dirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    private final android.widget.TextView totalView;

    private final android.widget.TextView serviceView;

    private final android.widget.TextView actionView;

    private CheckoutFooterViewModel viewModel;

    /**
     * Sends clicks, tagged with source id 1, back into _internalCallbackOnClick on this binding.
     */
    private final android.view.View.OnClickListener clickListener;

    public CheckoutFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalView = (android.widget.TextView) bindings[1];
        this.totalView.setTag(null);
        this.serviceView = (android.widget.TextView) bindings[2];
        this.serviceView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static CheckoutFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_checkout_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutFooterBinding(bindingComponent, view);
    }

    /**
     * Translates a model property id into its bit; unknown ids return false, so no rebind is
     * scheduled. Example: fieldId 25 sets 0x4, and of the four value masks only 0x25 contains it,
     * so only the fee line's visibility is refreshed.
     */
    private boolean onChangeViewModel(CheckoutFooterViewModel ViewModel, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                break;
            }
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                break;
            }
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                break;
            }
            case 23: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                break;
            }
            case 25: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                break;
            }
            default:
                result = false;
                break;
        }
        return result;
    }


    /**
     * There is only one click source, so neither sourceId nor the clicked view is checked. A click
     * while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;
        CheckoutFooterViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onPayClicked();
        }
    }

    public void setViewModel(CheckoutFooterViewModel viewModel) {
        // Observes the model in slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Copies and clears dirtyFlags under the lock, like the other bindings. Each value mask is
     * 0x21 plus one property bit: 0x23 is the amount, 0x25 the visibility, 0x29 the fee text and
     * 0x31 the button text. So flags of 0x8 alone refresh only the fee text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelPayFeeVisible = false;
        java.lang.String viewModelOrderAmountText = null;
        java.lang.String viewModelPayFeeText = null;
        java.lang.String viewModelPayButtonText = null;
        CheckoutFooterViewModel viewModel = this.viewModel;
        java.lang.String payFeeText = null;
        java.lang.String totalPrice = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                if (((dirtyFlags & 0x25L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.payFeeVisible
                        viewModelPayFeeVisible = viewModel.hasPayFee();
                    }
                }
                // The total string is built by formatting a resource with the amount text, even
                // when the model is null, in which case the argument is null. It is then rendered
                // as HTML.
                if (((dirtyFlags & 0x23L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.orderAmountText
                        viewModelOrderAmountText = viewModel.getOrderAmountText();
                    }
                        // read @string/checkout_good_total_value(viewModel.orderAmountText)
                        totalPrice = getRoot().getResources().getString(R.string.checkout_good_total_value, viewModelOrderAmountText);
                }
                // The fee line is formatted the same way, from its own resource and the fee text.
                if (((dirtyFlags & 0x29L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.payFeeText
                        viewModelPayFeeText = viewModel.getPayFeeText();
                    }
                        // read @string/checkout_service(viewModel.payFeeText)
                        payFeeText = getRoot().getResources().getString(R.string.checkout_service, viewModelPayFeeText);
                }
                if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.payButtonText
                        viewModelPayButtonText = viewModel.getPayButtonText();
                    }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            BaseBindingAdapter.fromHtml(this.totalView, totalPrice);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // serviceView takes two separate bindings: its visibility from hasPayFee under 0x25,
            // and its HTML text under 0x29. Either can change without touching the other.
            io.galvafen.library.ui.bindingadapter.view.BaseBindingAdapter.visible(this.serviceView, viewModelPayFeeVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BaseBindingAdapter.fromHtml(this.serviceView, payFeeText);
        }
        // The listener is attached only on full invalidation. Because it reads this.viewModel at
        // click time, swapping the model needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, viewModelPayButtonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask, so all values are refreshed and the listener is attached.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CheckoutFooterViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 6 :
                setViewModel((CheckoutFooterViewModel) variable);
                return true;
        }
        return false;
    }

}
