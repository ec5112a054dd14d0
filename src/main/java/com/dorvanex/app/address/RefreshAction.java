/*
 * Zero-argument action that calls the owner's onRefresh, for places in the owner's code that take
 * an Action0.
 */
package com.dorvanex.app.address;

import rx.functions.Action0;

class RefreshAction implements Action0 {

    final AddressManageViewModel owner;

    RefreshAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.onRefresh();
    }
}
