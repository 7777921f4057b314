package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Pausable countdown between the "loading ad" dialog and the interstitial: when it runs out the
 * dialog is hidden and the manager's chosen ad is shown. AdManager2 pauses and resumes it with
 * the screen, so the ad never opens over a paused activity.
 */
public final class AdTimer {
    /** Time the "loading ad" dialog stays up before the ad, and the tick interval, in ms. */
    public static final long COUNTDOWN_MS = 2000L, INTERVAL_MS = 500L;

    public final InterstitialAdManager manager;
    public final long totalCountdown = COUNTDOWN_MS;
    public final boolean runAtStart = true;
    /** Time left while paused (0 when running); stopTimeInFuture is the elapsed-realtime deadline. */
    public long pauseTimeRemaining, stopTimeInFuture;
    /** Message 1 is the tick: it finishes the countdown once the deadline has passed. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Same lock as resume, so the deadline cannot change in the middle of a tick.
            synchronized (AdTimer.this) {
                long remaining = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (remaining <= 0L) {
                    onFinish();
                } else {
                    // The next tick comes at the deadline or after 500 ms, whichever is sooner.
                    // With 1200 ms left it waits 500; with 300 left it waits 300.
                    sendMessageDelayed(obtainMessage(1), Math.min(remaining, INTERVAL_MS));
                }
            }
        }
    };

    public AdTimer(InterstitialAdManager manager) {
        this.manager = manager;
    }

    /** Starts counting down the paused remainder; does nothing unless the timer is paused. */
    public final synchronized void resume() {
        // Zero means running or never paused, so a second resume does not restart the countdown.
        if (pauseTimeRemaining > 0L) {
            stopTimeInFuture = SystemClock.elapsedRealtime() + pauseTimeRemaining;
            pauseTimeRemaining = 0L;
            handler.sendMessage(handler.obtainMessage(1));
        }
    }

    /** Hides the dialog and shows the ad; without an ad or a live activity the caller goes on. */
    public final void onFinish() {
        // A tick still queued, for example from a resume, would otherwise finish the countdown a
        // second time.
        handler.removeMessages(1);
        InterstitialAdListener listener = manager.adStateListener;
        if (listener != null) {
            listener.hideProgressDialog();
        }
        InterstitialAd ad = manager.defaultAd;
        // The ad is shown only when one is loaded and the activity is still valid.
        if (ad != null && AppUtils.isValidContext(manager.activity)) {
            ad.show(manager.activity);
        } else if (listener != null) {
            listener.notLoadedYetGoAhead();
        }
    }
}
