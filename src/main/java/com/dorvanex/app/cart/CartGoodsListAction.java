/*
 * Replaces the checkout page's product list with a freshly mapped batch, clearing the adapter and
 * then appending the new view models.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.order.payment.OrderProductViewModel;

import java.util.List;

import rx.functions.Action1;

class CartGoodsListAction implements Action1<List<OrderProductViewModel>> {

    final CheckoutPageViewModel presenter;

    CartGoodsListAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleGoods(List<OrderProductViewModel> cartItemViewModels) {
        presenter.goodsListViewModel.getAdapter().clear();
        // The removal is announced first so the view drops the old rows. Three new items then
        // raise one insertion over positions 0 to 2.
        presenter.goodsListViewModel.getAdapter().notifyDataSetChanged();
        presenter.goodsListViewModel.getAdapter().addAll(cartItemViewModels);
        presenter.goodsListViewModel.getAdapter().notifyItemRangeInserted(0, cartItemViewModels.size());
    }

    @Override
    public void call(List<OrderProductViewModel> cartItemViewModels) {
        handleGoods(cartItemViewModels);
    }
}
