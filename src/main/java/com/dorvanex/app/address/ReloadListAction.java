package com.dorvanex.app.address;

import rx.functions.Action1;

/**
 * Ignores the flag and asks the owner to recompute the selection state.
 */
class ReloadListAction implements Action1<Boolean> {

    final AddressManageViewModel owner;

    ReloadListAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean isEditing) {
        owner.updateSelectState();
    }
}
