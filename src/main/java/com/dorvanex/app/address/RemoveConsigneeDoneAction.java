/*
 * Handles a successful delete: it sends address_update_signal for the list page and closes the
 * edit activity.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Consignee;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

class RemoveConsigneeDoneAction implements Action1<Object> {

    final RemoveConsigneeAction parent;

    RemoveConsigneeDoneAction(RemoveConsigneeAction parent) {
        this.parent = parent;
    }

    public void onRemoveSuccess(Consignee result) {
        RxBus.getDefault().send(true, "address_update_signal");
        parent.page.getView().getActivity().finish();
    }

    @Override
    public void call(Object o) {
        // The response must be a Consignee, or this cast throws.
        onRemoveSuccess((Consignee) o);
    }
}
