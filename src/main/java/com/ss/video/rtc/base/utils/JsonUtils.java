/*
 * Wraps one shared default Gson instance. convert copies an object into another class by
 * serializing it to JSON and parsing that text back as the target type.
 */
package com.ss.video.rtc.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    public static final Gson sGson = new GsonBuilder().create();
    public static <T> T convert(Object object, Class<T> clazz) {
        String json = sGson.toJson(object);
        return fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }
}
