/*
 * Success handler for the add-to-cart request. It stores the returned cart in the shared badge
 * holder and shows the cart_add toast.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.CartBadgeHolder;
import com.dorvanex.app.model.Cart;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.utils.common.ToastHelper;

import rx.functions.Action1;

class AddToCartResultAction implements Action1<Cart> {
    final GoodDetailViewModel viewModel;

    AddToCartResultAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onCartAdded(Cart cart) {
        CartBadgeHolder.getInstance().setCart(cart);
        ToastHelper.showMessage(viewModel.getContext(), viewModel.getString(R.string.cart_add));
        // Posts true on the default RxBus under the "cart_update_signal" tag, so any listeners on
        // that tag learn that the cart changed.
        RxBus.getDefault().send(true, "cart_update_signal");
    }

    @Override
    public void call(Cart cart) {
        onCartAdded(cart);
    }
}
