/*
 * Computes once, at class load, whether the API level is 28 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersionChecks {
    public static final boolean isAtLeastPie = Build.VERSION.SDK_INT >= 28;
}
