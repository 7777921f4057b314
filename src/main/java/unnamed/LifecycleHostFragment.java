/*
 * Headless platform Fragment that turns its lifecycle callbacks into Lifecycle events. Below API
 * 29 each event is forwarded with the host activity to DebugLog.dispatchLifecycleEvent. When an
 * observer is set, start and resume also update the ProcessLifecycleTracker held in
 * observer.target.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class LifecycleHostFragment extends Fragment {
	public static final int DEFAULT_FLAGS=0;
	public DialogCancelListener observer;

	public LifecycleHostFragment() {
	}

	/**
	 * The flags argument is not stored.
	 */
	public LifecycleHostFragment(int flags) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dispatchEvent(Lifecycle.Event.ON_CREATE);
	}

	@Override
	public void onStart() {
		super.onStart();
		
		if (observer != null) {
			ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) observer.target;
			// Only the start that raises the started count from 0 to 1 while dispatchOnPause is
			// set sends ON_START to the tracker's registry and clears the flag. For example, 0→1
			// with the flag set dispatches, but 1→2 does not.
			if (++tracker.startedCount == 1 && tracker.dispatchOnPause) {
				tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
				tracker.dispatchOnPause = false;
			}
		}
		
		dispatchEvent(Lifecycle.Event.ON_START);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (observer != null) {
			((ProcessLifecycleTracker) observer.target).activityResumed();
		}

		dispatchEvent(Lifecycle.Event.ON_RESUME);
	}

	@Override
	public void onPause() {
		super.onPause();
		dispatchEvent(Lifecycle.Event.ON_PAUSE);
	}

	@Override
	public void onStop() {
		super.onStop();
		dispatchEvent(Lifecycle.Event.ON_STOP);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dispatchEvent(Lifecycle.Event.ON_DESTROY);
		// The observer is dropped after ON_DESTROY, so later callbacks skip the tracker.
		observer = null;
	}

	public final void dispatchEvent(Lifecycle.Event event) {
		if (Build.VERSION.SDK_INT < 29) {
			Activity activity = getActivity();
			DebugLog.dispatchLifecycleEvent(activity, event);
		}

	}
}
