/*
 * Thin static wrappers that pass their arguments straight to JobInfo.Builder content-URI trigger
 * calls, and empty does nothing. The int given with a URI is the TriggerContentUri flags value,
 * and the delays are in the milliseconds the platform builder uses.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class JobInfoCompat {
    public static void empty() {
    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }
}
