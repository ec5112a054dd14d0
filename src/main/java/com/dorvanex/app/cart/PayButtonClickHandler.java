package com.dorvanex.app.cart;

import android.view.View;

import com.dorvanex.app.R;

import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

/**
 * Handles the footer pay button: requires a payment method and an address, then creates the order.
 */
class PayButtonClickHandler implements Action1<View> {
    final CheckoutPageViewModel page;

    PayButtonClickHandler(CheckoutPageViewModel page) {
        this.page = page;
    }

    public void onPayClick(View view) {
        // payMethod 0 means none chosen. The address ("0" = none yet) is checked only after that,
        // and with checkout still null the click does nothing and shows no message.
        if (page.payMethod == 0) {
            UIHelper.snackBar(page.getRootView(), page.getString(R.string.please_choose_payment));
        } else if (Strings.isEmpty(page.addressId) || "0".equals(page.addressId)) {
            UIHelper.snackBar(page.getRootView(), page.getString(R.string.checkout_address_hint));
        } else if (page.checkout != null) {
            page.createOrder();
        }
    }

    @Override
    public void call(View view) {
        onPayClick(view);
    }
}
