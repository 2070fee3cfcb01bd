package androidx.core.location;

import java.util.concurrent.Executor;

/**
 * Like GpsStatusExecutorTask but for PreRGnssStatusTransport. The two static calls are chosen only
 * by kind.
 */
public final class PreRGnssStatusExecutorTask implements Runnable {
    public final int kind;
    public final LocationManagerCompat.PreRGnssStatusTransport transport;
    public final Executor executor;

    public PreRGnssStatusExecutorTask(LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int kind) {
        this.kind = kind;
        this.transport = preRGnssStatusTransport;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 selects the first call. Any nonzero kind falls through to the default.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.PreRGnssStatusTransport.a(this.transport, this.executor);
                break;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.c(this.transport, this.executor);
                break;
        }
    }
}
