/*
 * Joins coroutine context elements into one comma-separated string, as a fold step shared through
 * INSTANCE. An empty accumulator yields just the element's text; otherwise ", " and the element
 * are appended. For example, folding A then B gives "A" and then "A, B".
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class ConcatReducer extends Lambda implements Function2 {
    public static final ConcatReducer INSTANCE = new ConcatReducer();

    public ConcatReducer() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        // This untyped bridge casts both arguments, so a non-String accumulator fails with
        // ClassCastException.
        return invoke((String) acc, (CoroutineContext.Element) element);
    }

    public final String invoke(String acc, CoroutineContext.Element element) {
        Intrinsics.checkNotNull(acc, "acc");
        Intrinsics.checkNotNull(element, "element");
        if (acc.length() == 0) {
            return element.toString();
        }
        return acc + ", " + element;
    }
}
