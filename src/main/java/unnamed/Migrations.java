package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default migrations of a data store: none, whatever the context.
 */
public final class Migrations extends Lambda implements Function1 {
    public static final Migrations INSTANCE = new Migrations();

    public Migrations() {
        // Arity 1: the function is invoked with the context.
        super(1);
    }

    @Override
    public Object invoke(Object context) {
        // The list is shared and immutable, so callers cannot add migrations to it.
        return Collections.emptyList();
    }
}
