package androidx.core.location;

import java.util.concurrent.Executor;

/**
 * Runnable that passes its GpsStatusTransport and Executor to one of two static calls, chosen by
 * kind.
 */
public final class GpsStatusExecutorTask implements Runnable {
    public final int kind;
    public final LocationManagerCompat.GpsStatusTransport transport;
    public final Executor executor;

    public GpsStatusExecutorTask(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor, int kind) {
        this.kind = kind;
        this.transport = gpsStatusTransport;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 0 takes the first branch. Every other value, negatives included, runs the
        // default call.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.b(this.transport, this.executor);
                break;
            default:
                LocationManagerCompat.GpsStatusTransport.a(this.transport, this.executor);
                break;
        }
    }
}
