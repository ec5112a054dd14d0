package com.dorvanex.app.manager;

import com.dorvanex.app.model.preference.RxPreference;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.gson.Gsons;

public class JsonPreferences {

    public static <T> T getObject(String key, Class<T> clazz) {
        String json = RxPreference.getInstance().getString(key).get();
        return Strings.isNotEmpty(json) ? Gsons.fromJson(json, clazz) : null;
    }

    public static void putObject(String key, Object object) {
        String json = Gsons.toJson(object);
        RxPreference.getInstance().getString(key).set(json);
    }
}
