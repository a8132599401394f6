/*
 * Shares one default Gson, which is thread-safe, for parsing JSON into a class and writing a list
 * as a JSON array.
 */
package com.wb.baselib.prase;

import com.google.gson.Gson;

import java.util.List;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils newInstance() {
        return INSTANCE;
    }

    public <T> T getBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public String listToJson(List<?> list) {
        return gson.toJson(list);
    }
}
