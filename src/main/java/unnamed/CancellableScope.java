package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Channel-like scope that holds the handler called with elements that could not be delivered.
 */
public class CancellableScope {
    public final Function1 elementHandler;

    public CancellableScope(Function1 elementHandler) {
        this.elementHandler = elementHandler;
    }
}
