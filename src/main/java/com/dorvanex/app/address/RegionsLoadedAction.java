/*
 * Runs on the main thread after CacheRegionsAction has filled RegionManager, and builds the form's
 * picker from that cache. The response itself is not read.
 */
package com.dorvanex.app.address;

import com.google.gson.JsonObject;

import rx.functions.Action1;

class RegionsLoadedAction implements Action1<JsonObject> {

    final AddressFormModel owner;

    RegionsLoadedAction(AddressFormModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(JsonObject jsonObject) {
        owner.setupPicker();
    }
}
