package unnamed;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * FFmpeg statistics callback of the recording export (kind 2): turns the time reached into a
 * percent of the recording's length and shows it in the preview's export dialog, never going
 * back and at most 98 until the export ends.
 */
public final class FfmpegProgressCallback implements StatisticsCallback {
    /**
     * The dialog whose export progress this callback shows.
     */
    public final MusicPreviewDialog dialog;
    /**
     * Length of the recording; zero or less turns off all progress updates.
     */
    public final long durationSeconds;
    public final int kind;

    public FfmpegProgressCallback(MusicPreviewDialog dialog, long durationSeconds, int kind) {
        this.dialog = dialog;
        this.durationSeconds = durationSeconds;
        this.kind = kind;
    }

    @Override
    public void apply(Statistics statistics) {
        MusicPreviewDialog dialog = this.dialog;
        // Stops when the activity or dialog is gone, so no update reaches a closed screen.
        if (this.durationSeconds <= 0 || !AppUtils.isActivityAlive(dialog.activity) || !dialog.isAdded()) {
            return;
        }
        // FFmpeg time is in milliseconds, so a 30 s recording at 15000 ms gives 50.
        int progress = (int) Math.min(98, statistics.getTime() * 100L / (this.durationSeconds * 1000L));
        dialog.activity.runOnUiThread(() -> {
            // Runs on the UI thread, so the check against lastProgress stops the bar from going
            // back.
            if (progress >= dialog.lastProgress) {
                dialog.lastProgress = progress;
                MusicPreviewDialog.updateProgress(dialog, progress);
            }
        });
    }
}
