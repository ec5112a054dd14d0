/*
 * Rx action that hands a parsed JSON object to RegionManager.parseRegions.
 */
package com.dorvanex.app.manager;

import com.google.gson.JsonObject;

import rx.functions.Action1;

/**
 * description: 数据转发
 */
class JsonForwarder implements Action1<JsonObject> {

    final RegionManager target;

    JsonForwarder(RegionManager target) {
        this.target = target;
    }

    @Override
    public void call(JsonObject jsonObject) {
        // Null input is ignored, so parseRegions only receives a real object.
        if (jsonObject != null) {
            target.parseRegions(jsonObject);
        }

    }
}
