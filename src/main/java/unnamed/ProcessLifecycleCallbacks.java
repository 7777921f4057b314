/*
 * Activity lifecycle callbacks that feed a shared process lifecycle tracker. After an activity
 * resumes, the call is forwarded to activityResumed; after one starts, the tracker's started count
 * is raised.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycleCallbacks extends EmptyActivityLifecycleCallbacks {

    final ProcessLifecycleTracker tracker;

    public ProcessLifecycleCallbacks(ProcessLifecycleTracker processLifecycleTracker) {
        super();
        tracker = processLifecycleTracker;
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        ProcessLifecycleTracker processLifecycleTracker = tracker;
        processLifecycleTracker.activityResumed();
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        ProcessLifecycleTracker processLifecycleTracker = tracker;
        // The count rises on every post-start. Only the first started activity, and only while
        // dispatchOnPause is set, sends ON_START and clears the flag; a second activity starting
        // (count 2) sends nothing.
        int i = processLifecycleTracker.startedCount + 1;
        processLifecycleTracker.startedCount = i;
        if (i == 1 && processLifecycleTracker.dispatchOnPause) {
            processLifecycleTracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            processLifecycleTracker.dispatchOnPause = false;
        }
    }
}
