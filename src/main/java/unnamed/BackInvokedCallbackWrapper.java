package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

/**
 * Platform back callback that runs an action: kind 3 a Runnable, any other kind a Function0.
 */
public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {
    public final Object action;
    public final int kind;

    public BackInvokedCallbackWrapper(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        // Any kind other than 3 must hold a Function0, or the cast throws ClassCastException.
        if (kind == 3) {
            ((Runnable) action).run();
        } else {
            ((Function0) action).invoke();
        }
    }
}
