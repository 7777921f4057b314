package unnamed;

import java.util.ArrayList;

/**
 * An entry of a grouped linked map: one key, the values stored under it, and links to its
 * neighbours in the least-recently-used ring (a head entry with a null key closes the ring).
 */
public final class GroupedEntry {
    public final Callback key;
    public ArrayList values;
    public GroupedEntry prev;
    public GroupedEntry next;

    public GroupedEntry(Callback key) {
        this.key = key;
        // A new entry links to itself, so it is a ring of one until it is spliced in next to the
        // head.
        this.prev = this;
        this.next = this;
    }
}
