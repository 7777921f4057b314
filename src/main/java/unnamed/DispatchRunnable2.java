/*
 * Runnable that carries one deferred call as a target, an int argument and a payload, and chooses
 * the call by kind when run. Kind 0 hands argument and payload to an EventRelay's handler. Kind 1
 * passes them to DrmSessionEventListener.EventDispatcher.d. Any other kind goes to ListenerSet.a,
 * with the target cast to a listener set.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int argument;

    public DispatchRunnable2(Object target, int argument, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts of target and payload must match kind; a mismatched pair fails with
        // ClassCastException only when run executes.
        switch (this.kind) {
            case 0:
                ((EventRelay) this.target).handler.handle(this.argument, this.payload);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.payload, this.argument);
                break;
            default:
                ListenerSet.a((CopyOnWriteArraySet) this.target, this.argument, (ListenerSet.Event) this.payload);
                break;
        }
    }

    /**
     * Fixes kind at 1, so target and payload are always the dispatcher and listener that case 1
     * casts them to.
     */
    public DispatchRunnable2(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int argument) {
        this.kind = 1;
        this.target = eventDispatcher;
        this.payload = drmSessionEventListener;
        this.argument = argument;
    }
}
