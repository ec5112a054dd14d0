/*
 * Handles a successful consignee update: it announces the change on the bus and closes the edit
 * screen.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.ConsigneeDetail;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

class EditConsigneeDoneAction implements Action1<Object> {

    final EditConsigneeAction parent;

    EditConsigneeDoneAction(EditConsigneeAction parent) {
        this.parent = parent;
    }

    public void onEditSuccess(ConsigneeDetail result) {
        // AddressManageViewModel subscribes to this key with ClearSelectionAction.
        RxBus.getDefault().send(true, "address_update_signal");
        parent.page.getView().getActivity().finish();
    }

    @Override
    public void call(Object o) {
        // The response must be a ConsigneeDetail, or this cast throws.
        onEditSuccess((ConsigneeDetail) o);
    }
}
