/*
 * Wraps one shared Gson instance; convert copies an object into another class by serialising it
 * and parsing the JSON, so only fields Gson can map carry over.
 */
package com.ss.video.rtc.oner.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    public static final Gson sGson = new GsonBuilder().create();

    public static <T> T convert(final Object in, final Class<T> tClass) {
        return sGson.fromJson(sGson.toJson(in), tClass);
    }

    public static <T> T fromJson(String jsonString, Class<T> tClass) {
        return sGson.fromJson(jsonString, tClass);
    }

    public static String toJson(Object o) {
        return sGson.toJson(o);
    }
}
