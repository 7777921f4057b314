package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbackRegistry {
   /**
    * Both arguments are null-checked before registering the callback on the activity.
    */
   public static final void registerCallback(Activity activity, Application.ActivityLifecycleCallbacks callback) {
      AppUtils.checkNotNullParameter(activity, "activity");
      AppUtils.checkNotNullParameter(callback, "callback");
      activity.registerActivityLifecycleCallbacks(callback);
   }
}
