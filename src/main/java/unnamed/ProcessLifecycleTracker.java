/*
 * Singleton LifecycleOwner that counts resumed activities and feeds events to its
 * LifecycleRegistry. Only a change from zero to one resumed activity has an effect. The first such
 * change dispatches ON_RESUME, and later ones cancel the delayedPauseRunnable pending on handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleTracker implements LifecycleOwner {
    public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();
    public Handler handler;
    public int startedCount;
    public int resumedCount;
    public boolean firstResume = true;
    public boolean dispatchOnPause = true;

    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final DelayedPauseRunnable delayedPauseRunnable = new DelayedPauseRunnable(this, 17);

    public final DialogCancelListener initializationRunnable = new DialogCancelListener(this, 9);

    public final void activityResumed() {
        // Resumes beyond the first concurrent one only raise the count.
        resumedCount += 1;
        if (resumedCount == 1) {
            if (firstResume) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                firstResume = false;
            } else {
                // After the first resume, handler must already be set, or checkNotNull throws
                // here.
                Handler handler = this.handler;
                kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }
}
