package unnamed;

import java.util.AbstractList;

/**
 * A list of a message field that is mutable until the message is frozen.
 */
public abstract class MutabilityFlag extends AbstractList implements IndexedList {
    /**
     * Every new list starts out mutable.
     */
    public boolean mutable = true;
}
