/*
 * Runs the video trim filter for TrimVideoActivity and reports progress back on the UI thread.
 * subscribe builds the FFmpeg command for the input and output paths and emits it. onStart, onDone
 * and onError post UI tasks through runOnUiThread; onError picks a task code from the exception,
 * and onDone sets the activity's filterDone.
 */
package unnamed;

import com.invitationcardmaker.videomaker.R;
import com.ui.filtervideo.activity.TrimVideoActivity;

public final class TrimFilterEmitter implements EmitterSource, MediaCallback {
    public final TrimVideoActivity activity;
    public final String inputPath;
    public final String outputPath;

    public TrimFilterEmitter(TrimVideoActivity activity, String inputPath, String outputPath) {
        this.activity = activity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    @Override
    public void onError(Exception e) {
        // Task codes: 1 when an IllegalStateException's message equals the add-track error string
        // (ignoring case), 2 for any other message, 3 when it has none, 4 for other exception
        // types. The progress dialog is closed directly on this thread, not through the UI queue.
        if (e instanceof IllegalStateException) {
            if (e.getLocalizedMessage() != null) {
                if (e.getLocalizedMessage().equalsIgnoreCase(this.activity.getString(R.string.err_filter_video_add_track))) {
                    this.activity.runOnUiThread(new TrimVideoTask(this, 1));
                } else {
                    this.activity.runOnUiThread(new TrimVideoTask(this, 2));
                }
            } else {
                this.activity.runOnUiThread(new TrimVideoTask(this, 3));
            }
        } else {
            this.activity.runOnUiThread(new TrimVideoTask(this, 4));
        }

        SingleProgressDialog.dismissProgress();
    }

    @Override
    public void onDone() {
        this.activity.filterDone = true;
        TrimVideoActivity trimVideoActivity = this.activity;
        trimVideoActivity.runOnUiThread(new SimpleUiTask(4));
    }

    @Override
    public void subscribe(Emitter emitter) {
        try {
            String filePath = "";
            String inPath = this.inputPath;
            // Unless both paths are non-empty, an empty string is emitted instead of a command.
            if (inPath != null && !inPath.isEmpty()) {
                String outPath = this.outputPath;
                if (outPath != null && !outPath.isEmpty()) {
                    FfmpegCommandBuilder setting = FfmpegCommandBuilder.getInstance(this.activity);
                    // Landscape input gets 720 by 480, anything else 480 by 720: 1920x1080 passes
                    // (720, 480), and a square 1080x1080 is not landscape and passes (480, 720).
                    String command = setting.buildCommand(activity.videoWidth > activity.videoHeight ? 720 : 480,  activity.videoWidth > activity.videoHeight ? 480 : 720, this.inputPath, this.outputPath);
                    filePath = command;
                }
            }

            emitter.onNext(filePath);
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    @Override
    public void onStart() {
        TrimVideoActivity trimVideoActivity = this.activity;
        TrimVideoTask action = new TrimVideoTask(this, 0);
        trimVideoActivity.runOnUiThread(action);
    }
}
