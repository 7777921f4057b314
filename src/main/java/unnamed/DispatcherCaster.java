package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Safe cast of a context element to ContextDispatcher: the element itself, or null for any other element.
 */
public final class DispatcherCaster extends Lambda implements Function1 {
    public static final DispatcherCaster INSTANCE = new DispatcherCaster();

    public DispatcherCaster() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object element) {
        // Other element types never throw; callers get null and must check for it.
        return element instanceof ContextDispatcher ? (CoroutineContext.Element) element : null;
    }
}
