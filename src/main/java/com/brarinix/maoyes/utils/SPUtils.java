/*
 * Reads and writes go to the private "maoyes" preferences through the application context. get
 * picks the typed getter from the default's runtime type, and put picks the typed setter from the
 * value's type, storing anything else as its toString. Lists of strings are kept as one JSON
 * string through Gson.
 */
package com.brarinix.maoyes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarinix.maoyes.MaoYesApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's settings in one SharedPreferences file; the type of the default picks the getter.
 */
public class SPUtils {
    private static final String FILE_NAME = "maoyes";

    private static SharedPreferences sp() {
        return MaoYesApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        Object value;
        // The default must match the stored type: asking with an Integer default for a key saved
        // as a String makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // Any other default, null included, reads a string; with a Double default, the String
            // result meets a ClassCastException where the caller uses it as T.
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes asynchronously, so a value put here is visible to get at once but may not
        // yet be on disk.
        editor.apply();
    }

    public static void saveArray(String key, List<String> list) {
        put(key, new Gson().toJson(list));
    }

    /**
     * @return the stored list, or null when none was saved under the key
     */
    public static List<String> getArray(String key) {
        // The (String) null cast selects the string branch of get; when no JSON is stored, the
        // result is null and not an empty list.
        String json = get(key, (String) null);
        return json == null ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
