package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Carries one event's time and playing flag to each listener. `type` selects the collector helper
 * used.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean playing;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.type = i;
        this.eventTime = eventTime;
        this.playing = z;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.q0(this.eventTime, this.playing, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.G(this.eventTime, this.playing, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.x(this.eventTime, this.playing, (AnalyticsListener) obj);
                break;
            // Any type other than 0–2 goes to L.
            default:
                DefaultAnalyticsCollector.L(this.eventTime, this.playing, (AnalyticsListener) obj);
                break;
        }
    }
}
