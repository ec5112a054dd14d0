/*
 * Gson type token for JsonObject, so JsonParser can pass a concrete Type to the deserializer.
 */
package com.dorvanex.app.manager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * 映射json类型
 */
class JsonObjectType extends TypeToken<JsonObject> {

    final JsonParser parser;

    JsonObjectType(JsonParser parser) {
        this.parser = parser;
    }
}
