/*
 * Thin static wrappers over one shared Gson instance for converting maps and objects to JSON and
 * parsing JSON back into a given Type.
 */
package com.sylatia.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson 工具
 */
public class GsonUtil {
    /**
     * A single Gson instance is reused for every call; Gson instances are thread-safe.
     */
    private static final Gson gson = new Gson();

    public static String Map2Json(Map<String, ?> map) {
        return gson.toJson(map);
    }

    public static String parseObjectToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * T is inferred at the call site and is not checked against type, so a mismatch shows up as a
     * ClassCastException in the caller.
     */
    public static <T> T parseJsonToObject(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
