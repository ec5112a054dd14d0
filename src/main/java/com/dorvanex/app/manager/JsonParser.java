/*
 * Rx function that turns JSON text into a Gson JsonObject for RegionManager.
 */
package com.dorvanex.app.manager;

import com.google.gson.JsonObject;

import io.galvafen.utils.util.gson.Gsons;

import rx.functions.Func1;

/**
 * 解析json
 */
class JsonParser implements Func1<String, JsonObject> {

    final RegionManager owner;

    JsonParser(RegionManager owner) {
        this.owner = owner;
    }

    JsonObject parse(String content) {
        // Null text maps to null without calling Gson. The cast relies on the type token that
        // JsonObjectType captures.
        return content == null ? null :
                (JsonObject) Gsons.fromJson(content, new JsonObjectType(this).getType());
    }

    @Override
    public JsonObject call(String content) {
        return parse(content);
    }
}
