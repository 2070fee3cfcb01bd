/*
 * Posts work to a Looper while the queued message holds only weak references. A WeakRunnable
 * weakly refers to both its task and its ChainedRef. The doubly linked chain hanging from head
 * holds the nodes, and through them the tasks, strongly. When the WeakRunnable runs, it unlinks
 * its node under the shared lock and then runs the task. If the task was already collected, it
 * does nothing.
 */
package com.lorvitra.youliulanqithree.util.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * A sentinel with no task. New nodes are linked right after it, and it is never posted, so it
     * is never unlinked.
     */
    public final ChainedRef head = new ChainedRef(this.lock, null);
    public final ExecHandler execHandler;

    public WeakHandler(Looper looper) {
        this.execHandler = new ExecHandler(looper);
    }

    public static class ChainedRef {
        public ChainedRef next;
        public ChainedRef prev;
        /**
         * This strong field keeps the task alive for as long as the node stays in the chain.
         */
        public final Runnable runnable;
        public final ReentrantLock lock;
        public final WeakRunnable weakRunnable;

        public ChainedRef(ReentrantLock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The message queue sees only this WeakRunnable, so a node and its task stay alive
            // only through the chain.
            this.weakRunnable = new WeakRunnable(new WeakReference(runnable), new WeakReference(this));
        }
    }

    public static class ExecHandler extends Handler {
        public ExecHandler(Looper looper) {
            super(looper);
        }

        /**
         * Only posted Runnables are used, and Handler runs those directly, so no message ever
         * needs handling here.
         */
        @Override
        public final void handleMessage(Message msg) {
        }
    }

    public static class WeakRunnable implements Runnable {
        public final WeakReference runnableRef;
        public final WeakReference chainedRef;

        public WeakRunnable(WeakReference runnableRef, WeakReference chainedRef) {
            this.runnableRef = runnableRef;
            this.chainedRef = chainedRef;
        }

        @Override
        public final void run() {
            // Both references are taken strongly before unlinking. Once the node leaves the chain,
            // these locals may be the only thing keeping the task alive.
            Runnable runnable = (Runnable) this.runnableRef.get();
            ChainedRef hardRef = (ChainedRef) this.chainedRef.get();
            if (hardRef != null) {
                ReentrantLock lock = hardRef.lock;
                lock.lock();
                try {
                    // The null checks cover the first and last positions. Clearing both pointers
                    // afterwards makes a repeated unlink harmless.
                    if (hardRef.prev != null) {
                        hardRef.prev.next = hardRef.next;
                    }
                    if (hardRef.next != null) {
                        hardRef.next.prev = hardRef.prev;
                    }
                    hardRef.prev = null;
                    hardRef.next = null;
                } finally {
                    lock.unlock();
                }
            }
            // The task runs after the lock is released, so its duration does not hold up other
            // posts or unlinks.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
