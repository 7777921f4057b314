package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Installs the ThreadContextElements of a coroutine context on the current thread and puts the
 * previous values back.
 */
public final class ThreadContext {
    /**
     * Shared marker compared by identity in restoreThreadContext.
     */
    public static final Object NO_THREAD_ELEMENTS = new UndefinedMarker("NO_THREAD_ELEMENTS");

    private ThreadContext() {
    }

    private static ArrayList<ThreadContextElement> elements(CoroutineContext context) {
        ArrayList<ThreadContextElement> found = new ArrayList<>();
        context.fold(found, (list, element) -> {
            if (element instanceof ThreadContextElement) {
                ((ArrayList<ThreadContextElement>) list).add((ThreadContextElement) element);
            }
            return list;
        });
        return found;
    }

    /**
     * Updates the thread for each element; returns what restoreThreadContext needs, or
     * NO_THREAD_ELEMENTS when the context has none. countOrElement (the element count or the only
     * element) may be null.
     */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        // A single element gets the same [element, old value] layout as the list case, so restore
        // handles both alike.
        if (countOrElement instanceof ThreadContextElement) {
            return new Object[] {countOrElement, ((ThreadContextElement) countOrElement).updateThreadContext(context)};
        }
        ArrayList<ThreadContextElement> list = elements(context);
        if (list.isEmpty()) {
            return NO_THREAD_ELEMENTS;
        }
        // Pairs of [element, value it returned], in the order the elements were updated.
        Object[] state = new Object[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            state[2 * i] = list.get(i);
            state[2 * i + 1] = list.get(i).updateThreadContext(context);
        }
        return state;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        // A null or unknown state restores nothing.
        if (oldState == NO_THREAD_ELEMENTS || !(oldState instanceof Object[])) {
            return;
        }
        Object[] state = (Object[]) oldState;
        // Restores in reverse order, so the last element updated is the first undone.
        for (int i = state.length - 2; i >= 0; i -= 2) {
            ((ThreadContextElement) state[i]).restoreThreadContext(context, state[i + 1]);
        }
    }

    /**
     * The undispatched coroutine in the caller chain of continuation, if any; it then takes over
     * restoring the thread context.
     */
    public static RestorableCoroutine findUndispatched(Continuation continuation, CoroutineContext context, Object oldState) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        // Walks up the caller frames and stops at the first RestorableCoroutine, or at the end of
        // the chain.
        for (CoroutineStackFrame frame = (CoroutineStackFrame) continuation; frame != null; frame = frame.getCallerFrame()) {
            if (frame instanceof RestorableCoroutine) {
                return (RestorableCoroutine) frame;
            }
        }
        return null;
    }
}
