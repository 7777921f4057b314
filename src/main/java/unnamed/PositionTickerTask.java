package unnamed;

import android.widget.Toast;

import com.invitationcardmaker.videomaker.R;

/**
 * Posted by the recording trimmer's loader thread: kind 0 the file is loaded (the trim controls
 * appear), kind 1 it could not be read (a message, then the panel closes).
 */
public final class PositionTickerTask implements Runnable {
    public final PositionTicker ticker;
    public final int kind;

    public PositionTickerTask(PositionTicker ticker, int kind) {
        this.ticker = ticker;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecordTrimFragment fragment = this.ticker.fragment;
        // The load can finish after the panel closed. The result is dropped when the activity is
        // gone or the fragment is no longer added.
        if (!AppUtils.isActivityAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (this.kind == 0) {
            fragment.onLoadFinished();
        } else {
            Toast.makeText(fragment.activity, R.string.obaudiopicker_err_read_audio, Toast.LENGTH_SHORT).show();
            // AllowingStateLoss because this can run after the activity saved its state.
            fragment.dismissAllowingStateLoss();
        }
    }
}
