/*
 * Runs one FFmpeg command for a session on a background thread and reports the integer return code
 * to a callback on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;

public final class FfmpegTask extends AsyncTask {


    public final Long sessionId;
    public final String[] arguments;
    public final ResultListener3 callback;

    public FfmpegTask(long sessionId, String[] arguments, ResultListener3 callback) {
        this.sessionId = sessionId;
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] p = (Void[]) params;
        // The AsyncTask params are unused; the command comes from the constructor's session id and
        // arguments.
        int result = Config.ffmpegExecute(sessionId, arguments);
        return result;
    }

    @Override
    public final void onPostExecute(Object value) {
        // A null callback means the code is dropped.
        Integer result = (Integer) value;
        if (this.callback != null) {
            this.callback.onResult(result);
        }

    }
}
