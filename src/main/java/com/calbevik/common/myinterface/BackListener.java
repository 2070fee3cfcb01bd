/*
 * A single no-argument back() call, for code that reacts to a back action.
 */
package com.calbevik.common.myinterface;

public interface BackListener {
    void back();
}
