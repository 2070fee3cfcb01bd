/*
 * Posts runnables to the main thread through one lazily created WeakHandler. Each call wraps the
 * runnable in a ChainedRef, links that node just after the chain head under the handler's lock,
 * then posts the node's WeakRunnable. The chain keeps the node strongly reachable until
 * WeakRunnable unlinks it.
 */
package com.lorvitra.youliulanqithree.util.handler;

import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

public class HandlerUtil {
    public static volatile WeakHandler mainHandler;

    public static final void postToMainThread(Runnable runnable) {
        // Double-checked locking on the volatile field builds the handler once and publishes it
        // fully constructed to other threads.
        if (mainHandler == null) {
            synchronized (HandlerUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new WeakHandler(Looper.getMainLooper());
                }
            }
        }
        WeakHandler handler = mainHandler;
        WeakHandler.ChainedRef ref = new WeakHandler.ChainedRef(handler.lock, runnable);
        WeakHandler.ChainedRef head = handler.head;
        // This is the same lock as handler.lock and is shared by every node of this handler, so
        // linking here and unlinking in WeakRunnable never interleave.
        ReentrantLock lock = head.lock;
        lock.lock();
        try {
            // Insert the new ref right after the head of the chain
            WeakHandler.ChainedRef first = head.next;
            if (first != null) {
                first.prev = ref;
            }
            ref.next = first;
            head.next = ref;
            ref.prev = head;
        } finally {
            lock.unlock();
        }
        handler.execHandler.post(ref.weakRunnable);
    }
}
