/*
 * Toggles edit mode on the address list when the header button is pressed.
 */
package com.dorvanex.app.address;

import android.view.View;

import rx.functions.Action1;

class EditToggleAction implements Action1<Object> {

    final AddressManageViewModel page;

    EditToggleAction(AddressManageViewModel page) {
        this.page = page;
    }

    public void onEditClick(View view) {
        // With no rows there is nothing to edit, so the press is ignored and the mode does not
        // change.
        if (page.getAdapter().getItemCount() == 0) {
            return;
        }
        page.editing = !page.editing;
        page.switchEditMode();
    }

    @Override
    public void call(Object o) {
        onEditClick((View) o);
    }
}
