/*
 * Adapts the platform's predictive-back callback to four Kotlin functions. Started and progressed
 * events are copied into a new BackEventCompat and passed on, while invoked and cancelled call
 * their function with no argument.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Platform back-animation callback that hands each gesture step to the given functions. */
public final class BackCallbackImpl implements OnBackAnimationCallback {
    /**
     * Raw Function1, so the BackEventCompat reaches the handler typed only as Object.
     */
    public final Function1 onBackStarted;
    public final Function1 onBackProgressed;
    public final Function0 onBackInvoked;
    public final Function0 onBackCancelled;

    public BackCallbackImpl(Function1 onBackStarted, Function1 onBackProgressed, Function0 onBackInvoked, Function0 onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        // A fresh BackEventCompat is built for each event, so the handler gets the values copied
        // out of the platform BackEvent.
        onBackStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        onBackProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        onBackInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        onBackCancelled.invoke();
    }
}
