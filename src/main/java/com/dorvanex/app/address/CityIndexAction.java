/*
 * A step of setupPicker's lookup: it scans one city's district list for owner.districtId and
 * stores the first matching position in owner.districtIndex.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.model.Region;

import io.galvafen.utils.util.Strings;

import java.util.ArrayList;

import rx.functions.Action1;

class CityIndexAction implements Action1<ArrayList<Region>> {

    final AddressFormModel owner;

    CityIndexAction(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(ArrayList<Region> regions) {
        // If no id matches, districtIndex keeps its previous value; for example, ids [301, 302]
        // with districtId 302 give 1.
        for (int i = 0, len = regions.size(); i < len; i++) {
            Region region = regions.get(i);
            if (Strings.isEquals(region.getId(), owner.districtId)) {
                owner.districtIndex = i;
                break;
            }
        }
    }
}
