/*
 * Wraps a single public Context, fixed at construction, for code that is handed this object.
 */
package com.lorvitra.youliulanqithree.utils;

import android.content.Context;

/**
 * Gives the device checks their Context.
 */
public class DeviceInfoMode {
    public final Context context;

    public DeviceInfoMode(Context context) {
        this.context = context;
    }
}
