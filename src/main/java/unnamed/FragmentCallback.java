package unnamed;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * FFmpeg statistics callback of the text-to-speech mp3 conversion (kind 1): reports the percent of
 * the spoken audio converted so far to the fragment on the main thread.
 */
public final class FragmentCallback implements StatisticsCallback {
    public final TextToSpeechFragment2 fragment;
    public final int kind;

    public FragmentCallback(TextToSpeechFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void apply(Statistics statistics) {
        TextToSpeechFragment2 fragment = this.fragment;
        // Milliseconds, to match the statistics time: 12.5 s gives 12500.
        long total = (long) (fragment.totalDurationInSec * 1000);
        // A zero duration would divide by zero, and a screen that is gone gets no update.
        if (total <= 0 || !AppUtils.isActivityAlive(fragment.baseActivity) || !fragment.isAdded()) {
            return;
        }
        // 5000 ms of 12500 gives 40; the result is capped at 100.
        int percent = (int) Math.min(100, statistics.getTime() * 100L / total);
        // Posted so the fragment handles the report on the main thread.
        fragment.baseActivity.runOnUiThread(() -> TextToSpeechFragment2.logConversionProgress(fragment, percent));
    }
}
