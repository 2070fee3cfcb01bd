/*
 * A lazily created singleton, made under a lock, that reads and writes flags and strings in the
 * private SharedPreferences file named mmkv. It holds no state of its own: every call looks the
 * file up again through LCAppcation.instance, which must be set before first use.
 */
package com.lorvitra.youliulanqithree.adtakubase.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvitra.youliulanqithree.LCAppcation;

/**
 * Key-value store of the app (isTeenage, teenagePsd). MMKV's native library does not load on this
 * host, so the values are kept in SharedPreferences.
 */
public class MMKVUtils {
    private static MMKVUtils instance;

    public static synchronized MMKVUtils getInstance() {
        if (instance == null) {
            instance = new MMKVUtils();
        }
        return instance;
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    /**
     * apply() changes the in-memory value at once and writes it to disk in the background.
     */
    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    private SharedPreferences preferences() {
        return LCAppcation.instance.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }
}
