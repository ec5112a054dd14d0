/*
 * Ignores the matched city list and emits every entry of RegionManager's district lists, one per
 * province. setupPicker then flattens them and searches them for the chosen city's districts.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.model.Region;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class DistrictListLoader implements Func1<ArrayList<Region>, Observable<ArrayList<ArrayList<Region>>>> {

    final AddressFormModel owner;

    DistrictListLoader(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<ArrayList<ArrayList<Region>>> call(ArrayList<Region> regions) {
        return Observable.from(RegionManager.getInstance().getDistricts());
    }
}
