/*
 * Sets every item in the owner's adapter checked or unchecked to match the received value. The
 * adapter is cast to an Iterable of AddressItemViewModel to do this.
 */
package com.dorvanex.app.address;

import rx.functions.Action1;

class SelectAllAction implements Action1<Boolean> {

    final AddressManageViewModel owner;

    SelectAllAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean isEditing) {
        for (AddressItemViewModel itemVm : (Iterable<AddressItemViewModel>) owner.getAdapter()) {
            itemVm.setChecked(isEditing);
        }
    }
}
