package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Serializable form of a combined context. It stores all the elements of the context
 * and, on deserialization, folds them back together with {@code plus}.
 */
public final class CombinedContext implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final CombinedContextCompanion Companion = new CombinedContextCompanion();
    private final CoroutineContext[] elements;

    public CombinedContext(CoroutineContext[] elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.elements = elements;
    }

    /**
     * Replaces the deserialized holder with the folded context. An empty array yields
     * EmptyCoroutineContext.INSTANCE itself.
     */
    private final Object readResolve() {
        CoroutineContext[] contextElementArray = this.elements;
        CoroutineContext element = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext contextElement : contextElementArray) {
            element = element.plus(contextElement);
        }

        return element;

    }

    public final CoroutineContext[] getElements() {
        return elements;
    }
}
