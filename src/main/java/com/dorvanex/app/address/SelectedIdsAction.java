/*
 * Collects the address ids of checked items into a comma-separated string and passes it to the
 * owner's deleteConsignee.
 */
package com.dorvanex.app.address;

import rx.functions.Action1;

class SelectedIdsAction implements Action1<Boolean> {

    final AddressManageViewModel owner;

    SelectedIdsAction(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean isEditing) {
        StringBuilder builder = new StringBuilder();
        for (AddressItemViewModel itemVm : (Iterable<AddressItemViewModel>) owner.getAdapter()) {
            if (itemVm.isChecked()) {
                builder.append(itemVm.getConsignee().getAddressId()).append(",");
            }
        }
        // The trailing comma is cut off: checked ids 3 and 7 give "3,7," and then "3,7". With
        // nothing checked, no delete is requested.
        if (builder.length() != 0) {
            String ids = builder.substring(0, builder.length() - 1);
            owner.deleteConsignee(ids);
        }
    }
}
