/*
 * Turns an app component on or off through PackageManager, logging success at debug level and
 * logging any exception instead of throwing it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class PackageManagerHelper {

    static
    {
        Logger2.createTag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            // 1 and 2 are the ENABLED and DISABLED states, and flag 1 is DONT_KILL_APP, so the app
            // keeps running.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            Logger2.getInstance().logDebug();
        } catch (Exception ex) {
            Logger2.getInstance().logError(ex);
        }
    }
}
