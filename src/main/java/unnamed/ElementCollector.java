/*
 * Kotlin lambda used as a fold step that copies each coroutine context element into a preallocated
 * array and advances the shared index after each write. The Unit accumulator is only null-checked.
 * The array must be large enough for every element, or the write throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;

public final class ElementCollector extends Lambda implements Function2 {
    final CoroutineContext[] elements;
    final Ref.IntRef index;

    public ElementCollector(CoroutineContext[] elements, Ref.IntRef index) {
        super(2);
        this.elements = elements;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Unit) o, (CoroutineContext.Element) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(element, "element");
        this.elements[this.index.element++] = element;
    }
}
