/*
 * Bridges Kotlin code to the platform back-invoked API through one shared instance: it wraps a
 * no-argument function as a back-invoked callback, then registers or unregisters such callbacks on
 * a dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import kotlin.jvm.functions.Function0;

public final class BackInvokedHelper {
    public static final BackInvokedHelper INSTANCE = new BackInvokedHelper();

    public final OnBackInvokedCallback createBackInvokedCallback(Function0 onBackInvoked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        // The 2 is handed to BackInvokedCallbackWrapper unchanged; that class decides what it
        // selects.
        return new BackInvokedCallbackWrapper(onBackInvoked, 2);
    }

    /**
     * Both arguments arrive as Object and are cast, so anything other than the platform dispatcher
     * and callback types throws ClassCastException after the null checks.
     */
    public final void registerCallback(Object dispatcher, int priority, Object callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback)callback);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
    }
}
