package androidx.core.location;

import android.location.GnssStatus;

import java.util.concurrent.Executor;

/**
 * Same pairing as StatusTransportTask, but it also carries a status object whose expected type
 * depends on kind.
 */
public final class GnssStatusTransportTask implements Runnable {
    public final int kind;
    public final Object transport;
    public final Executor executor;
    public final Object status;

    public GnssStatusTransportTask(Object transport, Executor executor, Object status, int kind) {
        this.kind = kind;
        this.transport = transport;
        this.executor = executor;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 expects a GnssStatusCompat status and any other kind a platform GnssStatus. Both
        // casts happen in run(), not at construction.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.d((LocationManagerCompat.GpsStatusTransport) this.transport, this.executor, (GnssStatusCompat) this.status);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.d((LocationManagerCompat.PreRGnssStatusTransport) this.transport, this.executor, (GnssStatus) this.status);
                return;
        }
    }
}
