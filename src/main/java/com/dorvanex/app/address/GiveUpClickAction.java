/*
 * Back action of the add-address header. It shows a confirmation dialog whose
 * GiveUpConfirmCallback finishes the activity when invoked, without saving the form.
 */
package com.dorvanex.app.address;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;

import rx.functions.Action1;

class GiveUpClickAction implements Action1<View> {

    final AddressEditModel page;

    GiveUpClickAction(AddressEditModel page) {
        this.page = page;
    }

    @Override
    public void call(View view) {
        DialogHelper.create(page.getContext(), R.string.sure_give_up_adding_consignee, new GiveUpConfirmCallback(this)).show();
    }
}
