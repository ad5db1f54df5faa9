/*
 * Stores settings in the private "config" SharedPreferences file. put picks the setter from the
 * value's runtime type, and get picks the getter from the default's type, so a key must be read
 * with a default of the same type it was put with. putObject Java-serializes a value and stores it
 * as Base64 text, which getObject reads back.
 */
package com.fenrovex.xxzc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's key-value settings. A value is stored with the type it is put with (String, Boolean,
 * Integer, Long or Float), and get returns it as that type, or the default when the key is absent.
 * Objects are stored serialized.
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else is stored as its toString text, and a null value goes through
            // putString as null.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes in the background and reports nothing, while putObject uses commit and
        // returns its result.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // Example: after put(ctx, "n", 3), get(ctx, "n", 0) takes getInt and returns 3.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string; a default of any other type fails this cast.
        return sp.getString(key, (String) defaultValue);
    }

    public static boolean putObject(Context context, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the text on one line, and getObject decodes it with the same flag.
            return prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns null when nothing, or something that is no object, is stored under key.
     */
    public static Object getObject(Context context, String key) {
        // getAll is used so that a key holding a non-string value yields "" here instead of
        // failing in getString.
        Object raw = prefs(context).getAll().get(key);
        String stored = raw instanceof String ? (String) raw : "";
        if (stored.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
