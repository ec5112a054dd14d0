/*
 * Reacts to a Consignee by broadcasting SelectStateEvent(1) on select_state_signal. It then sets
 * the owner's editing flag to false before calling switchEditMode, and finally clears the list,
 * refreshes the adapter and loads consignees again.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.event.SelectStateEvent;
import com.dorvanex.app.model.Consignee;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

class ConsigneeSelectedAction implements Action1<Consignee> {

    final AddressManageViewModel owner;

    ConsigneeSelectedAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Consignee consignee) {
        RxBus.getDefault().send(new SelectStateEvent(1), "select_state_signal");
        owner.editing = false;
        owner.switchEditMode();
        owner.getAdapter().clear();
        owner.getAdapter().notifyDataSetChanged();
        owner.loadConsignees();
    }
}
