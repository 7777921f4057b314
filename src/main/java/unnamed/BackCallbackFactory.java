/*
 * Turns four Kotlin function objects into one platform back-invoked callback, reached through the
 * shared INSTANCE singleton; the function objects are handed on unchanged to BackCallbackImpl.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackCallbackFactory {

    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createOnBackInvokedCallback(
            Function1 onBackStarted,
            Function1 onBackProgressed,
            Function0 onBackInvoked,
            Function0 onBackCancelled) {
        // Each argument is checked before construction, so a null fails here with an exception
        // naming that parameter rather than later during a back gesture.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackStarted, "onBackStarted");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBackCancelled, "onBackCancelled");
        return new BackCallbackImpl(
                onBackStarted,
                onBackProgressed,
                onBackInvoked,
                onBackCancelled);

    }
}
