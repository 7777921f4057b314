/*
 * Immutable event that wraps one removed ListNode and prints it as Removed[item].
 */
package unnamed;

public final class RemovedEvent {
    public final ListNode item;

    public RemovedEvent(ListNode item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + item + "]";
    }
}
