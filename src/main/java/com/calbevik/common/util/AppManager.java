/*
 * getAppManager creates the single AppManager on its first call and returns that same object
 * afterwards. activityStack is static, so it is shared independently of any instance.
 */
package com.calbevik.common.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens: BaseActivity pushes each screen when it is created and removes it
 * when it is destroyed.
 */
public class AppManager {
    public static Stack<Activity> activityStack;
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }
}
