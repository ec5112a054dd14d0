/*
 * Turns a ConsigneeList response into a stream of its individual Consignee entries, so later steps
 * in the owner's chain handle one address at a time. The owner is not read.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Consignee;
import com.dorvanex.app.model.ConsigneeList;

import rx.Observable;
import rx.functions.Func1;

class ConsigneeListFlattener implements Func1<ConsigneeList, Observable<Consignee>> {

    final AddressManageViewModel owner;

    ConsigneeListFlattener(AddressManageViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Consignee> call(ConsigneeList consigneeList) {
        return Observable.from(consigneeList.getList());
    }
}
