/*
 * Turns the per-province list of per-city district lists into a stream of those per-city lists, so
 * setupPicker can test each one against cityId. The owner is not read.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Region;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class CityListFlattener implements Func1<ArrayList<ArrayList<Region>>, Observable<ArrayList<Region>>> {

    final AddressFormModel owner;

    CityListFlattener(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public Observable<ArrayList<Region>> call(ArrayList<ArrayList<Region>> districts) {
        return Observable.from(districts);
    }
}
