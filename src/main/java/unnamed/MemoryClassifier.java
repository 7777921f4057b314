/*
 * Collects the context, activity manager and a display-metrics-based DialogAction for memory
 * sizing. It also sets a multiplier that depends on the platform version and on whether the device
 * reports low RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryClassifier {
    /**
     * 4 below Android O and 1 from O up, chosen once when the class loads.
     */
    public static final int DEFAULT_MULTIPLIER =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;
    public final ActivityManager activityManager;
    public final DialogAction sizeCalculator;
    public float multiplier = DEFAULT_MULTIPLIER;


    public MemoryClassifier(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.sizeCalculator = new DialogAction(context.getResources().getDisplayMetrics(), 23);

        // On O and later, a low-RAM device drops the multiplier to 0, whatever the default was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.activityManager.isLowRamDevice()) {
                this.multiplier = 0;
            }
        }
    }
}
