/*
 * Broadcasts the select-all checkbox's changes, except for changes made in code by
 * SelectStateAction.
 */
package com.dorvanex.app.address;

import android.widget.CompoundButton;

import io.galvafen.library.rx.bus.RxBus;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AddressFooterViewModel footer;

    SelectAllCheckListener(AddressFooterViewModel footer) {
        this.footer = footer;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the flag is false, the change came from SelectStateAction and is not broadcast;
        // setting the flag back afterwards lets the next user tap through.
        if (footer.ignoreCheckChange) {
            RxBus.getDefault().send(isChecked, "select_all_signal");
        }
        footer.ignoreCheckChange = true;
    }
}
