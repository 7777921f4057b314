/*
 * Holds per-FragmentManager callback state: a started flag that begins false, an initially empty
 * copy-on-write observer list, and a callback assigned later.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackEntry {
    public final FragmentManager fragmentManager;

    public final CopyOnWriteArrayList observers;
    public boolean started;

    public Callback callback;

    public CallbackEntry(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        started = false;
        observers = new CopyOnWriteArrayList<>();
    }
}
