/*
 * Static helpers that read a Messenger extra from an Intent and register a back callback at
 * overlay priority.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedDispatcher;
import android.window.OnBackInvokedCallback;

public abstract class ClientCallbackCompat {

    /**
     * Uses the typed getParcelableExtra overload, which returns null when the extra is absent.
     */
    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger",
                Messenger.class);
    }

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher,
            OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback);
    }
}
