package unnamed;

import android.content.Intent;

import com.invitationcardmaker.videomaker.R;
import com.ui.filtervideo.activity.TrimVideoActivity;

/**
 * Listener of a filter job run through the GL composer for the filter screen: the finished file
 * goes back as "filter_screen", a failure shows the processing error. Calls come from the
 * composer's thread, so the screen is updated on the UI thread.
 */
public final class TrimComposeListener implements ErrorCallback2 {
    public final TrimVideoActivity activity;
    public final String outputPath;

    public TrimComposeListener(TrimVideoActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    /** The processing dialog shows no percentage, so progress changes nothing on screen. */
    @Override
    public void notifyProgress() {
    }

    @Override
    public void onCompleted() {
        // Called on the composer's thread, so all screen work is posted to the UI thread.
        activity.runOnUiThread(() -> {
            SingleProgressDialog.dismissProgress();
            activity.isProcessing = false;
            TrimVideoActivity.deliverResult(activity, outputPath);
            Intent intent = new Intent();
            intent.putExtra("filter_screen", outputPath);
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        });
    }

    @Override
    public void onFailed(Exception error) {
        activity.runOnUiThread(() -> {
            // By the time a failure arrives the screen may be gone; the error is shown only while
            // it is alive.
            if (ShareUtils.isContextAlive(activity)) {
                activity.showError(activity.getString(R.string.err_process_video));
            }
        });
    }
}
