package androidx.core.location;

import android.location.Location;

import java.util.List;

/**
 * The data is untyped: kind 0 needs a List and any other kind a single Location.
 */
public final class LocationListenerTask implements Runnable {
    public final int kind;
    public final LocationManagerCompat.LocationListenerTransport transport;
    public final Object data;

    public LocationListenerTask(LocationManagerCompat.LocationListenerTransport locationListenerTransport, Object data, int kind) {
        this.kind = kind;
        this.transport = locationListenerTransport;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A wrong data type shows up as a ClassCastException on the thread that runs the task, not
        // where the task was built.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.d(this.transport, (List) this.data);
                break;
            default:
                LocationManagerCompat.LocationListenerTransport.c(this.transport, (Location) this.data);
                break;
        }
    }
}
