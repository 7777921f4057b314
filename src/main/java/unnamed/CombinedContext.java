package unnamed;

import java.io.Serializable;

/**
 * Serializable form of a combined context. It stores all the elements of the context
 * and, on deserialization, folds them back together with {@code plus}.
 */
public final class CombinedContext implements Serializable {

    private static final long serialVersionUID = 0L;
    public static final CombinedContextCompanion Companion = new CombinedContextCompanion();
    private final ContextElement[] elements;

    public CombinedContext(ContextElement[] elements) {
        AppUtils.requireNonNullParam(elements, "elements");
        this.elements = elements;
    }

    /**
     * Replaces the deserialized holder with the folded context. An empty array yields
     * EmptyCoroutineContext.INSTANCE itself.
     */
    private final Object readResolve() {
        ContextElement[] contextElementArray = this.elements;
        ContextElement element = EmptyCoroutineContext.INSTANCE;
        for (ContextElement contextElement : contextElementArray) {
            element = element.plus(contextElement);
        }

        return element;

    }

    public final ContextElement[] getElements() {
        return elements;
    }
}
