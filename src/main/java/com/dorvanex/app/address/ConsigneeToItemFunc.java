/*
 * Turns each element emitted in AddressManageViewModel.loadConsignees into a list row, stamping it
 * with the page's current purpose.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Consignee;

import rx.functions.Func1;

class ConsigneeToItemFunc implements Func1<Object, AddressItemViewModel> {

    final AddressManageViewModel page;

    ConsigneeToItemFunc(AddressManageViewModel page) {
        this.page = page;
    }

    public AddressItemViewModel toItem(Consignee consignee) {
        // purpose is read when each row is created, so rows follow the value initHeader set.
        return new AddressItemViewModel(consignee, page.purpose);
    }

    @Override
    public AddressItemViewModel call(Object o) {
        // Each element emitted by ConsigneeListFlattener must be a Consignee, or this cast throws.
        return toItem((Consignee) o);
    }
}
