/*
 * Registers an activity lifecycle callback on one given Activity, after Kotlin null checks reject
 * a null activity or callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbackRegistry {
   public static final void registerCallback(Activity activity, Application.ActivityLifecycleCallbacks callback) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
      activity.registerActivityLifecycleCallbacks(callback);
   }
}
