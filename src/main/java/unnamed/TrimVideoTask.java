/*
 * Runnable that reports the outcome of a video trim or filter job to TrimVideoActivity, chosen by
 * the action code given at construction. Code 0 delivers the output path, returns it as a
 * RESULT_OK extra named "filter_screen" and finishes the activity. Code 1 shows a non-cancelable
 * dialog built from the error, err_filter_video, yes and no strings. Codes 2, 3 and any other
 * value show the generic err_process_video message, but only while ShareUtils.isContextAlive
 * reports the activity alive.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import com.invitationcardmaker.videomaker.R;
import com.ui.filtervideo.activity.TrimVideoActivity;

public final class TrimVideoTask implements Runnable {
    public final int action;
    public final TrimFilterEmitter owner;

    public TrimVideoTask(TrimFilterEmitter trimFilterEmitter, int action) {
        this.action = action;
        this.owner = trimFilterEmitter;
    }

    @Override
    public final void run() {
        TrimFilterEmitter trimFilterEmitter = this.owner;
        switch (this.action) {
            case 0:
                TrimVideoActivity trimVideoActivity = trimFilterEmitter.activity;
                // isProcessing is cleared even when outputPath is null, and in that case the screen
                // stays open.
                trimVideoActivity.isProcessing = false;
                String str = trimFilterEmitter.outputPath;
                if (str != null) {
                    // deliverResult runs first; setResult with -1 (Activity.RESULT_OK) must come
                    // before finish so the caller receives the path.
                    TrimVideoActivity.deliverResult(trimVideoActivity, str);
                    Intent intent = new Intent();
                    intent.putExtra("filter_screen", trimFilterEmitter.outputPath);
                    trimFilterEmitter.activity.setResult(-1, intent);
                    trimFilterEmitter.activity.finish();
                    return;
                }
                return;
            case 1:
                // All four texts are resolved from the activity's strings: error,
                // err_filter_video, yes and no, in that order.
                ConfirmDialog newInstance = ConfirmDialog.newInstance(trimFilterEmitter.activity.getString(R.string.error), trimFilterEmitter.activity.getString(R.string.err_filter_video), trimFilterEmitter.activity.getString(R.string.yes), trimFilterEmitter.activity.getString(R.string.no));
                newInstance.setCancelable(false);
                // The listener receives this task and the code 16.
                newInstance.listener = new AdLoader2(this, 16);
                Dialog create = newInstance.createDialog(trimFilterEmitter.activity);
                // createDialog can return null; then nothing is shown and the error goes
                // unreported.
                if (create != null) {
                    create.show();
                    return;
                }
                return;
            case 2:
                // No error is shown once ShareUtils.isContextAlive reports the activity as gone.
                if (ShareUtils.isContextAlive(trimFilterEmitter.activity)) {
                    TrimVideoActivity activity = trimFilterEmitter.activity;
                    String message = activity.getString(R.string.err_process_video);
                    trimFilterEmitter.activity.getString(R.string.error);
                    int requestCode = TrimVideoActivity.REQUEST_CODE;
                    activity.showError(message);
                    return;
                }
                return;
            case 3:
                if (ShareUtils.isContextAlive(trimFilterEmitter.activity)) {
                    TrimVideoActivity activity = trimFilterEmitter.activity;
                    String message = activity.getString(R.string.err_process_video);
                    trimFilterEmitter.activity.getString(R.string.error);
                    int requestCode = TrimVideoActivity.REQUEST_CODE;
                    activity.showError(message);
                    return;
                }
                return;
            // Cases 2 and 3 share this exact body, so any code other than 0 and 1 gives the same
            // message.
            default:
                if (ShareUtils.isContextAlive(trimFilterEmitter.activity)) {
                    TrimVideoActivity activity = trimFilterEmitter.activity;
                    String message = activity.getString(R.string.err_process_video);
                    trimFilterEmitter.activity.getString(R.string.error);
                    int requestCode = TrimVideoActivity.REQUEST_CODE;
                    activity.showError(message);
                    return;
                }
                return;
        }
    }
}
