package unnamed;

import android.content.Context;

/** A connectivity check to report: whom to tell, under which id, and whether checking is on. */
public final class ConnectivityEvent {
    public final Context context;
    public final ConnectivityListener listener;
    public final int id;
    public final boolean enabled;

    /**
     * Values are stored as given, with no null checks.
     */
    public ConnectivityEvent(Context context, ConnectivityListener listener, int id, boolean enabled) {
        this.context = context;
        this.listener = listener;
        this.id = id;
        this.enabled = enabled;
    }
}
