/*
 * Routes JSON conversion through one shared Gson instance with default settings. Gson instances
 * are thread-safe, so this static one can be used from any thread.
 */
package io.galvafen.utils.util.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Shared Gson instance.
 */
public class Gsons {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
