/*
 * Applies a chosen consignee on the checkout page: the header shows it, its address id is stored,
 * and checkoutOrder runs again with that address.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Consignee;

import rx.functions.Action1;

class ConsigneeSelectAction implements Action1<Consignee> {

    final CheckoutPageViewModel presenter;

    ConsigneeSelectAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleConsignee(Consignee consignee) {
        presenter.headerViewModel.setConsignee(consignee);
        presenter.addressId = consignee.getAddressId();
        presenter.checkoutOrder();
    }

    @Override
    public void call(Consignee consignee) {
        handleConsignee(consignee);
    }
}
