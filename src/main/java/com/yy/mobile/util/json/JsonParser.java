/*
 * Shares one Gson instance for writing and reading. Single-object parsing turns null or malformed
 * JSON into null. List parsing reads a JSON array and converts each element to the given class.
 */
package com.yy.mobile.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;

/**
 * JSON through Gson.
 */
public class JsonParser {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * The object in the JSON, or null for null or unparseable JSON.
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        try {
            // Null input and parse failures both return null.
            return json == null ? null : sGson.fromJson(json, clazz);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    public static <T> ArrayList<T> parseJsonList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        // Not guarded like parseJsonObject, so a parse failure propagates to the caller. For
        // example, "[{},{}]" gives a two-element list.
        for (com.google.gson.JsonElement element : sGson.fromJson(json, JsonArray.class)) {
            list.add(sGson.fromJson(element, clazz));
        }
        return list;
    }
}
