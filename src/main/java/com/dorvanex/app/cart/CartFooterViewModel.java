/*
 * Holds the cart footer's price text and checkout-enabled flag as observable properties. It
 * forwards checkout taps to an action supplied by its owner, which receives the footer's root
 * view.
 */
package com.dorvanex.app.cart;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.binding.CartFooterBinding;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;

import rx.functions.Action1;

/**
 * Cart footer view model
 */
public class CartFooterViewModel extends BaseViewModel<ViewInterface<CartFooterBinding>> {

    private Action1<View> checkoutAction;
    private RxProperty<String> priceText = new RxProperty<>("");
    private RxProperty<Boolean> checkable = new RxProperty<>(false);

    public CartFooterViewModel(Action1<View> action) {
        this.checkoutAction = action;
    }

    public RxProperty<String> getPriceText() {
        return priceText;
    }

    public void setPrice(double price) {
        // Uses Java's default double-to-string conversion, so 12.5 shows as "12.5" and 10 as
        // "10.0", with no rounding or currency sign.
        priceText.setValue(price + "");
    }

    public void setCheckable(boolean checkable) {
        this.checkable.setValue(checkable);
    }

    public void onCheckoutClick() {
        // With a null action, a tap does nothing.
        if (this.checkoutAction != null) {
            checkoutAction.call(getRootView());
        }
    }

    @Override
    public void onViewAttached(View rootView) {

    }

    public RxProperty<Boolean> getCheckable() {
        return checkable;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_cart_footer;
    }
}
