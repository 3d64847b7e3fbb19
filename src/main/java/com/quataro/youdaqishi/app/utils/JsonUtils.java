/*
 * One shared Gson instance, which is thread-safe, serves every call.
 */
package com.quataro.youdaqishi.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson parsing that answers null instead of throwing when the text is not the expected JSON.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Malformed text raises JsonSyntaxException, a JsonParseException, and so yields null.
        // Callers must null-check the result.
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
