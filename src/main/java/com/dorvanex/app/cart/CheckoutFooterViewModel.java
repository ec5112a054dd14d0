/*
 * Holds the checkout footer's order amount text, pay fee text and pay step, and passes pay clicks
 * on to an action supplied by the owning page. updateFees copies both amounts from a checkout and
 * notifies three bound property ids at once, while each single setter notifies one id. The label
 * on the pay button is derived from the pay step.
 */
package com.dorvanex.app.cart;

import android.databinding.Bindable;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.CheckoutFooterBinding;
import com.dorvanex.app.model.Checkout;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

/**
 * Checkout Footer ViewModel
 */
public class CheckoutFooterViewModel extends BaseViewModel<ViewInterface<CheckoutFooterBinding>> {
    private String orderAmountText = "";
    private String payFeeText = "";
    private int payStep;
    private final Action1<View> onPayClick;

    public CheckoutFooterViewModel(Action1<View> onPayClick) {
        this.onPayClick = onPayClick;
        // payStep starts at -1, so until setPayStep(0) is called the button shows the plain pay
        // label and not the continue label.
        this.payStep = -1;
    }

    @Override
    public void onViewAttached(View view) {
    }


    public void setPayStep(int payStep) {
        this.payStep = payStep;
        notifyPropertyChanged(5);
    }

    public void updateFees(Checkout checkout) {
        // Concatenating with an empty string gives the plain string form of the value, with no
        // price formatting applied.
        orderAmountText = checkout.getFee().getOrderAmount() + "";
        payFeeText = checkout.getFee().getPayFee() + "";
        notifyPropertyChanged(23);
        notifyPropertyChanged(20);
        notifyPropertyChanged(25);
    }

    public void setOrderAmountText(String orderAmountText) {
        this.orderAmountText = orderAmountText;
        notifyPropertyChanged(23);
    }

    @Bindable
    public boolean hasPayFee() {
        // The text starts empty, so the pay fee counts as absent until updateFees or setPayFeeText
        // supplies a non-empty value.
        return Strings.isNotEmpty(payFeeText);
    }

    @Bindable
    public String getOrderAmountText() {
        return orderAmountText;
    }

    public void setPayFeeText(String payFeeText) {
        this.payFeeText = payFeeText;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getPayFeeText() {
        return payFeeText;
    }

    public void onPayClicked() {
        // With a null action the click does nothing; otherwise the action receives the root view,
        // not the button that was clicked.
        if (onPayClick != null) {
            onPayClick.call(getRootView());
        }
    }

    @Bindable
    public String getPayButtonText() {
        // Only pay step 0 selects the continue label; any other value, including the initial -1,
        // shows the pay label.
        return getString(payStep == 0 ? R.string.checkout_pay_continue : R.string.checkout_pay);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_checkout_footer;
    }
}
