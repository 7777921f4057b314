/*
 * A zero-argument Kotlin lambda that scans the owner's entry list for an enabled CallbackEntry and
 * then sets the owner's c field to null.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearCurrentAction extends Lambda implements Callback {
    final androidx.activity.b dispatcher;

    public ClearCurrentAction(androidx.activity.b owner) {
        super(0);
        this.dispatcher = owner;
    }

    @Override
    public Object invoke() {
        clearCurrent();
        return Unit.INSTANCE;
    }

    public final void clearCurrent() {
        androidx.activity.b owner = this.dispatcher;
        EntryList entries = owner.b;

        Object next;
        // Starting the iterator at size() makes the first previous() return the last entry, so the
        // scan runs from last to first and stops at the first enabled entry, or yields null when
        // there is none.
        ListIterator listIterator = entries.listIterator(entries.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                next = null;
                break;
            }
            next = listIterator.previous();
            if (((CallbackEntry) next).enabled) {
                break;
            }
        }

        owner.c = null;
    }
}
