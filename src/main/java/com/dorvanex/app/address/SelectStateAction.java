/*
 * Reflects the list's selection state in the footer's select-all box and background.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.event.SelectStateEvent;

import rx.functions.Action1;

class SelectStateAction implements Action1<Object> {

    final AddressFooterViewModel footer;

    SelectStateAction(AddressFooterViewModel footer) {
        this.footer = footer;
    }

    public void onSelectState(SelectStateEvent state) {
        // keep the check listener from resending select_all_signal
        // when setChecked below changes the box
        if (footer.selectAllBox.isChecked() != (state.state == 0)) {
            footer.ignoreCheckChange = false;
        }
        // The box is ticked only for state 0; for example, state 2 leaves it unticked while the
        // next line still turns the background red.
        footer.selectAllBox.setChecked(state.state == 0);
        footer.applyCheckState(state.state == 0 || state.state == 2);
    }

    @Override
    public void call(Object o) {
        onSelectState((SelectStateEvent) o);
    }
}
