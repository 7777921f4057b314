/*
 * Static helpers over the platform back-navigation API: find a view's dispatcher, wrap a Runnable
 * as a callback, and register or unregister it, with arguments typed as Object and cast inside.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        return new BackInvokedCallbackWrapper(runnable, 3);
    }

    /**
     * Registers at priority 1000000; the arguments must be a dispatcher and a callback or the
     * casts throw.
     */
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
