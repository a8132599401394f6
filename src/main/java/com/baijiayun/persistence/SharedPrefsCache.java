/*
 * Stores strings and Gson-serialized objects in a private SharedPreferences file named at
 * construction, and reads them back. putObject turns a value into JSON and stores it through
 * putString, while getList reads the text through getString and rebuilds each element. Writes use
 * apply, so they are queued rather than committed synchronously.
 */
package com.baijiayun.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

public class SharedPrefsCache {

    private SharedPreferences prefs;

    public SharedPrefsCache(Context context, String sharedPreference) {
        // A null or empty file name is rejected with NullPointerException.
        if (TextUtils.isEmpty(sharedPreference)) {
            throw new NullPointerException("sharedPreference can't be empty");
        }
        prefs = context.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public <T> void putObject(String key, T message) {
        // A null message writes nothing, so any stored value stays.
        if (message != null) {
            try {
                String data = new Gson().toJson(message);
                putString(key, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public <T> LinkedList<T> getList(String key, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            // Elements are read as JsonObject and then each is converted to clazz. An absent key
            // gives an empty string, which Gson reads as null, so the result is an empty list.
            LinkedList<JsonObject> jsonObjectList = gson.fromJson(getString(key), new TypeToken<LinkedList<JsonObject>>() {}.getType());
            LinkedList<T> list = new LinkedList<>();
            if (jsonObjectList != null) {
                for (JsonObject jsonObject : jsonObjectList) {
                    list.add(gson.fromJson(jsonObject, clazz));
                }
            }
            return list;
        } catch (Exception e) {
            // Any parse failure ends in a null return, not an empty list.
            e.printStackTrace();
        }
        return null;
    }
}
