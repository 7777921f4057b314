package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Node of a concurrent singly linked list; next is set atomically through nextUpdater.
 */
public class LinkedNode {
    public static final AtomicReferenceFieldUpdater<LinkedNode, Object> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "next");
    /**
     * Must stay a volatile Object named "next": nextUpdater finds it by that name and type.
     */
    public volatile Object next;
    public volatile LinkedNode prev;
}
