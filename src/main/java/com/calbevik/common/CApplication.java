/*
 * onCreate stores the application in the static instance. Until the application has been created,
 * instance stays null and must not be read.
 */
package com.calbevik.common;

import android.app.Application;

/**
 * Base application: keeps the running instance for the helpers that need a Context.
 */
public class CApplication extends Application {
    public static CApplication instance;
    public String appId;
    public int o;
    public String clientId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
