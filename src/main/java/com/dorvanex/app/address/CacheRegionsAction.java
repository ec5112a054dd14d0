/*
 * Stores a region response in the RegionManager singleton. loadRegions runs it on an io thread
 * before setupPicker reads the lists. The owner field is not read.
 */
package com.dorvanex.app.address;

import com.google.gson.JsonObject;
import com.dorvanex.app.manager.RegionManager;

import rx.functions.Action1;

class CacheRegionsAction implements Action1<JsonObject> {

    final AddressFormModel owner;

    CacheRegionsAction(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(JsonObject jsonObject) {
        RegionManager.getInstance().parseRegions(jsonObject);
    }
}
