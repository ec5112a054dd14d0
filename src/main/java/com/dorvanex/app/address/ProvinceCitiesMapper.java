/*
 * Ignores the matched province and emits every city list from RegionManager, one per province. The
 * following ProvinceMatchFilter picks the list whose entries belong to owner.provinceId.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.model.Region;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class ProvinceCitiesMapper implements Func1<Region, Observable<ArrayList<Region>>> {

    final AddressFormModel owner;

    ProvinceCitiesMapper(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<ArrayList<Region>> call(Region province) {
        return Observable.from(RegionManager.getInstance().getCities());
    }
}
