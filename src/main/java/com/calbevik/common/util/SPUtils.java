/*
 * Stores and reads single values in the "share_date" SharedPreferences file. The typed getter or
 * putter is chosen by the simple class name of the sample value.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbevik.common.CApplication;

/**
 * 保存数据工具类
 *
 */
public class SPUtils {
    /**
     * The sample is both the type selector and the default. For example, getPreference(0, "k")
     * boxes to Integer and calls getInt with default 0. Any other type returns null, and a null
     * sample throws at getClass.
     */
    public static Object getPreference(Object sample, String key) {
        String sampleStr = sample.getClass().getSimpleName();
        SharedPreferences pref = CApplication.instance.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        if ("String".equals(sampleStr)) {
            return pref.getString(key, (String) sample);
        } else if ("Integer".equals(sampleStr)) {
            return pref.getInt(key, (Integer) sample);
        } else if ("Boolean".equals(sampleStr)) {
            return pref.getBoolean(key, (Boolean) sample);
        } else if ("Float".equals(sampleStr)) {
            return pref.getFloat(key, (Float) sample);
        } else if ("Long".equals(sampleStr)) {
            return pref.getLong(key, (Long) sample);
        }
        return null;
    }

    public static void putPreference(Object sample, String key) {
        // A null sample writes nothing. An unsupported type skips every branch, and the empty edit
        // is still committed.
        if (sample == null) return;
        String sampleStr = sample.getClass().getSimpleName();
        SharedPreferences.Editor pref = CApplication.instance.getSharedPreferences("share_date", Context.MODE_PRIVATE).edit();
        if ("String".equals(sampleStr)) {
            pref.putString(key, (String) sample);
        } else if ("Integer".equals(sampleStr)) {
            pref.putInt(key, (Integer) sample);
        } else if ("Boolean".equals(sampleStr)) {
            pref.putBoolean(key, (Boolean) sample);
        } else if ("Float".equals(sampleStr)) {
            pref.putFloat(key, (Float) sample);
        } else if ("Long".equals(sampleStr)) {
            pref.putLong(key, (Long) sample);
        }
        // commit writes synchronously on the calling thread; its success flag is ignored.
        pref.commit();
    }
}
