/*
 * Base class for coroutine dispatchers, placed in a context under ContinuationInterceptor.Key. get
 * and minusKey also accept a FilteredKey and match it when its base key is this element's key, or
 * when it is that key itself. On a match, the key's safeCast decides whether this element counts
 * as present. Subclasses supply dispatch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.DebugStringsKt;

public abstract class ContextDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * A FilteredKey over the interceptor key that uses DispatcherCaster to test whether an
     * interceptor is one of these dispatchers.
     */
    public static final FilteredKey contextKey = new FilteredKey(ContinuationInterceptor.Key, DispatcherCaster.INSTANCE);

    public ContextDispatcher() {
        super(ContinuationInterceptor.Key);
    }
    
    /**
     * Returns false only for DirectDispatcher instances; every other subclass asks for a dispatch.
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof DirectDispatcher);
    }


    public abstract void dispatch(CoroutineContext context, Runnable runnable);

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNull(key, "key");
        CoroutineContext.Element element = null;
        if (key instanceof FilteredKey) {
            FilteredKey interceptorKey = (FilteredKey) key;
            CoroutineContext.Key baseKey = getKey();
            Intrinsics.checkNotNull(baseKey, "key");
            // A plain key other than the interceptor key falls through both branches and yields
            // null.
            if (baseKey == interceptorKey || interceptorKey.baseKey == baseKey) {
                CoroutineContext.Element cast = (CoroutineContext.Element) interceptorKey.safeCast.invoke(this);
                // Only a result that really is a context Element is returned; a null cast result
                // leaves element null.
                if (cast instanceof CoroutineContext.Element) {
                    element = cast;
                }
            }
        } else if (ContinuationInterceptor.Key == key) {
            element = this;
        }
        return element;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNull(key, "key");
        if (key instanceof FilteredKey) {
            FilteredKey interceptorKey = (FilteredKey) key;
            CoroutineContext.Key baseKey = getKey();
            Intrinsics.checkNotNull(baseKey, "key");
            // A matching key removes this element and leaves the empty context; any other key
            // keeps the context as it is.
            if ((baseKey == interceptorKey || interceptorKey.baseKey == baseKey) && ((CoroutineContext.Element) interceptorKey.safeCast.invoke(this)) != null) {
                return EmptyCoroutineContext.INSTANCE;
            }
            return this;
        } else if (ContinuationInterceptor.Key == key) {
            return EmptyCoroutineContext.INSTANCE;
        } else {
            return this;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
