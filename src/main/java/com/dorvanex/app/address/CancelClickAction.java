/*
 * Asks for confirmation before leaving the consignee editor; the dialog's callback,
 * CancelDialogCallback, closes the activity without saving.
 */
package com.dorvanex.app.address;

import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;

import rx.functions.Action1;

class CancelClickAction implements Action1<View> {

    final AddressEditViewModel page;

    CancelClickAction(AddressEditViewModel page) {
        this.page = page;
    }

    public void onCancelClick(View view) {
        // The callback keeps a reference to this action so that it can reach the page's activity.
        DialogHelper.create(page.getContext(), R.string.sure_give_up_editing_consignee, new CancelDialogCallback(this)).show();
    }

    @Override
    public void call(View o) {
        onCancelClick(o);
    }
}
