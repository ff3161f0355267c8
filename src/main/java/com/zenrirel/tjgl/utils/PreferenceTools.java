/*
 * Process-wide holder of a private SharedPreferences file for string and boolean values. init must
 * run with a Context before any read or write, because sp stays null until then.
 */
package com.zenrirel.tjgl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存上次查询条件的偏好设置（文件preferenceTools）
 */
public class PreferenceTools {

    private static PreferenceTools instance = new PreferenceTools();
    private SharedPreferences sp;

    public static PreferenceTools getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("preferenceTools", Context.MODE_PRIVATE);
    }

    public void writePreferences(String key, String value) {
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        sp.edit().putString(key, value).commit();
    }

    public void writePreferences(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public String readPreferences(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean readPreferences(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
