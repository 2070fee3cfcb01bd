package com.lorvitra.youliulanqithree.csj;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs once per class loader, the first time this class is initialized.
 */
public final class CommonThread {
    // Creates a Handler bound to the main looper when the class is loaded.
    static {
        new Handler(Looper.getMainLooper());
    }
}
