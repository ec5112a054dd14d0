/*
 * Handles a tap on one address row, with a branch for each state of the row. In edit mode the tap
 * flips the row's check. Outside edit mode, a row with no purpose opens the edit page for its
 * consignee. In "order_pick_consignee" mode the tap sends the consignee on the bus and closes the
 * manage screen.
 */
package com.dorvanex.app.address;

import android.view.View;

import com.dorvanex.app.view.activity.AddressEditActivity;
import com.dorvanex.app.view.activity.AddressManageActivity;

import io.galvafen.library.AppManager;
import io.galvafen.library.rx.bus.RxBus;

class AddressItemClickListener implements View.OnClickListener {

    final AddressItemViewModel item;

    AddressItemClickListener(AddressItemViewModel item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so the row follows whatever the latest edit_mode_signal set.
        if (item.editMode.get()) {
            item.setChecked(!item.isChecked());
        } else {
            // A purpose value other than null or "order_pick_consignee" matches no branch, and the
            // tap does nothing.
            if (item.purpose == null) {
                item.getContext().startActivity(AddressEditActivity.newIntent(item.getContext(), item.consignee));
            } else if (item.purpose.equals("order_pick_consignee")) {
                // select an consignee
                RxBus.getDefault().send(item.consignee, "order_pick_consignee_signal");
                // Closes the manage activity so the screen that asked for a consignee gets the
                // choice and regains focus.
                AppManager.finishActivity(AddressManageActivity.class);
            }
        }
    }
}
