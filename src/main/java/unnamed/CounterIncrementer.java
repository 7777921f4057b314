/*
 * A singleton two-argument function meant for folding over CoroutineContext elements: elements
 * that are not a ThreadContextElement leave the accumulator unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class CounterIncrementer extends Lambda implements Function2 {
    public static final CounterIncrementer INSTANCE = new CounterIncrementer();

    public CounterIncrementer() {
        super(2);
    }

    @Override
    public Object invoke(Object count, Object element) {
        return invoke(count, (CoroutineContext) element);
    }

    public final Object invoke(Object count, CoroutineContext element) {
        if (!(element instanceof ThreadContextElement)) {
            return count;
        }
        Integer num = count instanceof Integer ? (Integer) count : null;
        // A non-Integer accumulator, such as an element returned earlier, counts as 1. Folding
        // from 0 over two thread-context elements A and B gives A, then 2.
        int intValue = num != null ? num.intValue() : 1;
        // Starting from 0, the first matching element itself becomes the result instead of a
        // count.
        if (intValue == 0) {
            return element;
        }
        return Integer.valueOf(intValue + 1);
    }
}
