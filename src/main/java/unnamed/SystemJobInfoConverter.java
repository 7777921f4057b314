/*
 * Holds the ComponentName of WorkManager's SystemJobService for the calling app's package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    /**
     * Always 0, set in the static block.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        androidx.work.Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public final ComponentName mWorkServiceComponent;

    public SystemJobInfoConverter(Context context) {
        // The ComponentName keeps only the package and class names taken from the context, not the
        // context itself.
        Context mContext = context.getApplicationContext();
        mWorkServiceComponent = new ComponentName(mContext, SystemJobService.class);
    }
}
