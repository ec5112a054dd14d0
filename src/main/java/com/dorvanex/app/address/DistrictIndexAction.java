/*
 * A step of setupPicker's lookup: it scans the chosen province's city list for owner.cityId and
 * stores the first matching position in owner.cityIndex.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Region;

import io.galvafen.utils.util.Strings;

import java.util.ArrayList;

import rx.functions.Action1;

class DistrictIndexAction implements Action1<ArrayList<Region>> {

    final AddressFormModel owner;

    DistrictIndexAction(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(ArrayList<Region> regions) {
        // No match leaves cityIndex unchanged; for example, cities [201, 202, 203] with cityId 203
        // give 2.
        for (int i = 0, len = regions.size(); i < len; i++) {
            Region region = regions.get(i);
            if (Strings.isEquals(owner.cityId, region.getId())) {
                owner.cityIndex = i;
                break;
            }
        }
    }
}
