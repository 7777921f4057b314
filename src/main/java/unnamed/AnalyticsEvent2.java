package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Holds an event time and a playback error for delivery to each listener in a ListenerSet.
 */
public final class AnalyticsEvent2 implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 reports the error, and every other value reports a change of the current error.
        // Both receive the same event time and error.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onPlayerError(this.eventTime, this.error);
                return;
            default:
                ((AnalyticsListener) obj).onPlayerErrorChanged(this.eventTime, this.error);
                return;
        }
    }
}
