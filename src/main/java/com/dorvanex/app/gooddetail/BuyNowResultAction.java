/*
 * Success handler for buy-now, which uses the same add-to-cart request. Like add-to-cart, it shows
 * the cart_add toast, posts the cart update signal and stores the cart in the badge holder.
 */
package com.dorvanex.app.gooddetail;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.CartBadgeHolder;
import com.dorvanex.app.model.Cart;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.utils.common.ToastHelper;

import rx.functions.Action1;

class BuyNowResultAction implements Action1<Cart> {
    final GoodDetailViewModel viewModel;

    BuyNowResultAction(GoodDetailViewModel ref) {
        viewModel = ref;
    }

    public void onBuyNowAdded(Cart cart) {
        ToastHelper.showMessage(viewModel.getContext(), viewModel.getString(R.string.cart_add));
        RxBus.getDefault().send(true, "cart_update_signal");
        CartBadgeHolder.getInstance().setCart(cart);
        // This last step is the one that sets buy-now apart from add-to-cart: the footer model
        // opens the cart.
        viewModel.bottomBarModel.openCart();
    }

    @Override
    public void call(Cart cart) {
        onBuyNowAdded(cart);
    }
}
