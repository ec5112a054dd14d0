/*
 * Applies edit_mode_signal events to one address row.
 */
package com.dorvanex.app.address;

import rx.functions.Action1;

class EditModeAction implements Action1<Object> {

    final AddressItemViewModel item;

    EditModeAction(AddressItemViewModel item) {
        this.item = item;
    }

    public void onEditModeChanged(Boolean edit) {
        item.editMode.set(edit);
        // Leaving edit mode unchecks the row, which also sends select_single_signal through
        // setChecked.
        if (!edit) {
            item.setChecked(false);
        }
    }

    @Override
    public void call(Object o) {
        onEditModeChanged((Boolean) o);
    }
}
