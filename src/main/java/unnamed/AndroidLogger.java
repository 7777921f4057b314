package unnamed;

import android.util.Log;

/**
 * Logger that writes to logcat under the tag "isoparser".
 */
public final class AndroidLogger extends AppLogger {
    /**
     * All three levels share this tag, so filtering logcat on it shows every message.
     */
    private static final String TAG = "isoparser";

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void error(String message) {
        Log.e(TAG, message);
    }
}
