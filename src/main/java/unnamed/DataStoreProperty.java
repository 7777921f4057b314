package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Definition of a named data store: the owner it belongs to, how its migrations are produced and
 * the scope its work runs in.
 */
public final class DataStoreProperty {
    public final String name;
    public final Object owner;
    /**
     * Raw Function1, so neither its argument nor its result is type-checked here.
     */
    public final Function1 produceMigrations;
    public final CoroutineScope scope;

    public DataStoreProperty(String name, Object owner, Function1 produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.owner = owner;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
