/*
 * Handle that, when cancelled, unregisters a CallbackEntry from its dispatcher and runs the
 * entry's pending callback once.
 */
package unnamed;

public final class OnBackPressedCancellable implements CancelHandle {

    public final androidx.activity.b dispatcher;
    public final CallbackEntry callback;


    public OnBackPressedCancellable(androidx.activity.b dispatcher, CallbackEntry callbackEntry) {
        this.dispatcher = dispatcher;
        this.callback = callbackEntry;
    }

    @Override
    public final void cancel() {
        CallbackEntry entry;
        androidx.activity.b dispatcher = this.dispatcher;
        // The entry leaves the dispatcher's list b, and the dispatcher's c is cleared only if it
        // holds this same entry.
        EntryList entries = dispatcher.b;
        entry = this.callback;
        entries.remove(entry);
        if (ExceptionChecks.areEqual(dispatcher.c, entry)) {
            entry.getClass();
            dispatcher.c = null;
        }
        // Throws NullPointerException here if the handle was built with a null entry.
        entry.getClass();
        entry.observers.remove(this);
        // The callback is run and then cleared, so a second cancel invokes nothing.
        Callback enabledCallback = entry.callback;
        if (enabledCallback != null) {
            enabledCallback.invoke();
        }
        entry.callback = null;
    }
}
