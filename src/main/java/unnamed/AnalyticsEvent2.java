package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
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
        // Type 0 goes to o0, and every other value goes to h. Both receive the same event time and
        // error.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.o0(this.eventTime, this.error, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(this.eventTime, this.error, (AnalyticsListener) obj);
                return;
        }
    }
}
