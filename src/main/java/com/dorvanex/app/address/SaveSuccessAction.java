/*
 * After a successful save, sends true on address_update_signal for listeners on that channel, then
 * finishes the add-address activity.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.ConsigneeDetail;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

class SaveSuccessAction implements Action1<ConsigneeDetail> {

    final SaveAddressAction parent;

    SaveSuccessAction(SaveAddressAction parent) {
        this.parent = parent;
    }

    @Override
    public void call(ConsigneeDetail consigneeDetail) {
        RxBus.getDefault().send(true, "address_update_signal");
        parent.page.getView().getActivity().finish();
    }
}
