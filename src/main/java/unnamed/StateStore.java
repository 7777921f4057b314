package unnamed;

import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;

/**
 * Store whose state is read by a suspending call; activeKeys lists the stores in use.
 */
public interface StateStore {
    /**
     * An interface field is static and final, so this one set is shared by every implementation.
     * It keeps insertion order.
     */
    LinkedHashSet activeKeys = new LinkedHashSet();

    Object readState(Continuation continuation);
}
