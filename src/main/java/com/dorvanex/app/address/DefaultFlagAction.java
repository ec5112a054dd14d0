/*
 * Copies a default-flag value from the bus into the form's isDefault, which buildFormParams then
 * sends as "1" or "0".
 */
package com.dorvanex.app.address;

import rx.functions.Action1;

class DefaultFlagAction implements Action1<Boolean> {

    final AddressFormModel owner;

    DefaultFlagAction(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean isDefault) {
        owner.isDefault = isDefault;
    }
}
