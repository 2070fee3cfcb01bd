/*
 * Runnable whose run method returns at once, doing no work.
 */
package com.lorvitra.youliulanqithree.csj;

class CsjAdFeedRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
