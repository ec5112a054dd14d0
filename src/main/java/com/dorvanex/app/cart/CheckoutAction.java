/*
 * Applies a checkout response to the checkout page. It fills the address header, payment list, fee
 * footer and bottom bar, stores the response, and picks a default payment on first load.
 */
package com.dorvanex.app.cart;

import android.view.View;

import com.dorvanex.app.model.Checkout;
import com.dorvanex.app.model.Payment;

import io.galvafen.utils.util.Collections;

import rx.functions.Action1;

class CheckoutAction implements Action1<Checkout> {

    final CheckoutPageViewModel presenter;

    CheckoutAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleCheckout(Checkout checkout) {
        if (presenter.getAdapter().size() == 0) {
            // Rows are built only while the adapter is empty, which is the first response. Later
            // responses reuse them.
            presenter.initItems();
        }
        if (checkout.getConsignee() != null) {
            presenter.headerViewModel.setConsignee(checkout.getConsignee());
            presenter.addressId = checkout.getConsignee().getAddressId();
        }
        presenter.addressViewModel.setPayments(checkout.getPayment());
        presenter.footerViewModel.updateFees(checkout);
        presenter.bottomViewModel.setCheckout(checkout);
        presenter.checkout = checkout;

        // The first payment is preselected only while payMethod is still 0, so a choice made
        // through PaymentSelectAction survives later checkouts.
        if (Collections.isNotEmpty(checkout.getPayment()) && presenter.payMethod == 0) {
            Payment pay = checkout.getPayment().get(0);
            presenter.addressViewModel.setSelectedPaymentText(pay.getPayName());
            presenter.addressViewModel.setSelectedPayment(pay.getPayment());
            presenter.payMethod = pay.getPayment();
        }
        presenter.getFooterContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void call(Checkout checkout) {
        handleCheckout(checkout);
    }
}
