/*
 * Deserializes JSON from a streaming JsonReader into any reflected Type through one shared Gson
 * instance.
 */
package com.zenrirel.tjgl.okgo;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson解析
 */
public class Convert {

    /**
     * A Gson instance is thread-safe, so this one static copy serves every call.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
