/*
 * Clears the owner's list, refreshes the adapter and asks the owner to load consignees again. The
 * Boolean argument is not read.
 */
package com.dorvanex.app.address;

import rx.functions.Action1;

class ClearSelectionAction implements Action1<Boolean> {

    final AddressManageViewModel owner;

    ClearSelectionAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean needNotify) {
        owner.getAdapter().clear();
        owner.getAdapter().notifyDataSetChanged();
        owner.loadConsignees();
    }
}
