/*
 * Click action that starts the checkout activity from the presenter's context; the clicked view
 * passed in is not read.
 */
package com.dorvanex.app.cart;

import android.view.View;

import com.dorvanex.app.view.activity.CheckoutActivity;

import rx.functions.Action1;

/**
 * Opens the checkout activity.
 */
class CheckoutNavigator implements Action1<View> {
    final CartViewModel presenter;

    CheckoutNavigator(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void openCheckout(View view) {
        // The same presenter context both builds the intent and launches it.
        presenter.getContext().startActivity(CheckoutActivity.newIntent(presenter.getContext()));
    }

    @Override
    public void call(View view) {
        openCheckout(view);
    }
}
