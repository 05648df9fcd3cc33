package com.calvitia.sdk.utils;

import com.google.gson.Gson;

/**
 * JSON of the configuration objects, by Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String text, Class<T> type) {
        return GSON.fromJson(text, type);
    }
}
