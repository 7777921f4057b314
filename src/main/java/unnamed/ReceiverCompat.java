/*
 * Registers a broadcast receiver through the Context overload that accepts a permission, a handler
 * and flags.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverCompat {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                          IntentFilter filter, String broadcastPermission, Handler scheduler,
                                          int flags) {
        // Returns the current sticky broadcast that matches the filter, or null if there is none.
        // A null scheduler means delivery happens on the main thread.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }
}
