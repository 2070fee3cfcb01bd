package androidx.core.location;

import java.util.concurrent.Executor;

/**
 * Carries an int extra along with the transport and executor. The transport is typed Object, so
 * its real class must match kind.
 */
public final class StatusTransportTask implements Runnable {
    public final int kind;
    public final Object transport;
    public final Executor executor;
    public final int extra;

    public StatusTransportTask(Object transport, Executor executor, int extra, int kind) {
        this.kind = kind;
        this.transport = transport;
        this.executor = executor;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 needs a GpsStatusTransport and any other kind a PreRGnssStatusTransport. A
        // mismatch throws ClassCastException only when run() executes.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.c((LocationManagerCompat.GpsStatusTransport) this.transport, this.executor, this.extra);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.b((LocationManagerCompat.PreRGnssStatusTransport) this.transport, this.executor, this.extra);
                return;
        }
    }
}
