/*
 * Keeps a shared map of pending callback records and a handler bound to the main looper, both
 * created at class initialization.
 */
package unnamed;

import android.os.Looper;

import java.util.HashMap;

public abstract class CallbackRegistry {
    public static final HashMap pending = new HashMap();
    public static final CallbackHandler mainHandler = new CallbackHandler(Looper.getMainLooper(), 1);

    public static void clearCallbacks() {
        HashMap map = pending;
        // The removal happens while holding the map's own monitor, and the removed record is
        // discarded.
        synchronized (map) {
            CallbackRecord removed = (CallbackRecord) map.remove("");
        }
    }
}
