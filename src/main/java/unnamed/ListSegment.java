package unnamed;

/**
 * Segment of a concurrent linked list, numbered by id; a removed segment is unlinked from its
 * neighbours.
 */
public abstract class ListSegment extends LinkedNode {
    public final long id;

    public ListSegment(long id, ListSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    public abstract boolean isRemoved();

    /**
     * Links the previous segment to the next one, skipping this one; the tail is kept.
     */
    public void remove() {
        Object next = nextUpdater.get(this);
        // A segment with no next segment is the tail and is never unlinked.
        if (!(next instanceof ListSegment)) {
            return;
        }
        LinkedNode before = prev;
        if (before != null) {
            // Swaps only if before still points here; a failed swap leaves the link others set.
            nextUpdater.compareAndSet(before, this, next);
        }
        ((ListSegment) next).prev = before;
    }
}
