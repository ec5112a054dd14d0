/*
 * On a load failure, hides listModel only when the adapter holds no items, so entries already
 * shown stay visible.
 */
package com.dorvanex.app.address;

import rx.functions.Action1;

class LoadErrorAction implements Action1<Throwable> {

    final AddressManageViewModel owner;

    LoadErrorAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        if (owner.getAdapter().size() == 0) {
            owner.listModel.setVisible(false);
        }
    }
}
