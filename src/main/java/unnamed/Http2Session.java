package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * HTTP/2 session state of pushed streams: the observer of pushes and the ids of pushes still
 * pending.
 */
public final class Http2Session {
    public Object pushObserver;
    /**
     * Insertion order is kept, and an id that is pushed again is held only once.
     */
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();
}
