/*
 * A raw List that also takes change callbacks and offers indexed lookup, conversion to a plain
 * list and snapshots.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List {
    void registerCallback(ListCallback callback);

    Object itemAt(int index);

    List toPlainList();

    TrackedList snapshot();
}
