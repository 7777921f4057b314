/*
 * Kotlin one-argument function object that receives a BackEventCompat and scans the
 * OnBackPressedDispatcher's entry list from newest to oldest for the latest entry whose started
 * flag is set. The dispatcher given to the constructor is its only state, and each call reads the
 * list afresh.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ListIterator;

public final class BackEventDispatcher extends Lambda implements Function1 {
    final OnBackPressedDispatcher dispatcher;

    public BackEventDispatcher(OnBackPressedDispatcher onBackPressedDispatcher) {
        // Arity 1 matches Function1.
        super(1);
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic bridge casts its argument, so anything that is not a BackEventCompat fails
        // with ClassCastException; Unit is returned as Kotlin expects.
        invoke((BackEventCompat) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BackEventCompat backEventCompat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEventCompat, "backEvent");
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        EntryList entryList = onBackPressedDispatcher.b;
        // Starting the iterator at size places it after the last element, so each previous() call
        // steps one entry back; if no entry is started, the loop ends with null.
        ListIterator listIterator = entryList.listIterator(entryList.size());
        // find the last entry that has been started
        Object previous;
        do {
            if (!listIterator.hasPrevious()) {
                previous = null;
                break;
            }
            previous = listIterator.previous();
        } while (!((CallbackEntry) previous).started);
        CallbackEntry callbackEntry = (CallbackEntry) previous;
    }
}
