/*
 * Converts between JSON text and objects with one shared Gson, including typed lists.
 */
package com.yb.ballworld.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON text to objects and back (Gson).
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> List<T> parseList(String json, Class<T> type) {
        // getParameterized builds the List<type> type at runtime so the elements come back as
        // type, not as Gson's generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
