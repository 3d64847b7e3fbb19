/*
 * A static singleton wrapping one private preferences file. getInstance() returns null until
 * init() has run, and each init() replaces the instance.
 */
package com.quataro.youdaqishi.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. init(Application) runs first in AppConfigModule, before anything
 * reads a stored value such as the access token.
 */
public class SpHelper {

    private static final String SP_NAME = "youdaqishi_sp";

    private static SpHelper instance;

    private final SharedPreferences preferences;

    private SpHelper(Context context) {
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Application application) {
        instance = new SpHelper(application);
    }

    public static SpHelper getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Removes every key in the file, the stored token included.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
