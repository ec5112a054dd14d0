/*
 * Passes a tap on the header's save item on to the form model.
 */
package com.dorvanex.app.address;

import android.view.View;

import rx.functions.Action1;

class SaveClickAction implements Action1<View> {

    final AddressEditViewModel page;

    SaveClickAction(AddressEditViewModel page) {
        this.page = page;
    }

    public void onSaveClick(View view) {
        // submitTask is assigned in AddressEditViewModel.onViewAttached, and the form model's
        // submit feeds EditConsigneeAction.
        page.submitTask.submit();
    }

    @Override
    public void call(View o) {
        onSaveClick(o);
    }
}
