/*
 * Stores the matched province's position in RegionManager's province list as owner.provinceIndex.
 * This relies on the Region being an element of that same list.
 */
package com.dorvanex.app.address;

import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.model.Region;

import rx.functions.Action1;

class ProvinceIndexAction implements Action1<Region> {

    final AddressFormModel owner;

    ProvinceIndexAction(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Region province) {
        owner.provinceIndex = RegionManager.getInstance().getProvinces().indexOf(province);

    }
}
