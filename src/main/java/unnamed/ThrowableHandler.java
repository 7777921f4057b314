/*
 * Coroutine base whose onError passes the throwable to kotlinx's handleCoroutineException with
 * this coroutine's context, and returns true to report it handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ThrowableHandler extends CoroutineBase {
    @Override
    public final boolean onError(Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, th);
        return true;
    }

    public ThrowableHandler(CoroutineContext contextElement, boolean z) {
        super(contextElement, z);
    }
}
