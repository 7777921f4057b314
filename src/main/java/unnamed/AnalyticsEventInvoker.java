/*
 * Adapts one analytics event into a ListenerSet.Event so that a listener set can replay it to each
 * registered AnalyticsListener. The constructor fixes the event time, a single boolean and a type
 * code. invoke then casts the listener and calls the callback that the type selects, passing the
 * same time and boolean.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Carries one event's time and flag to each listener. `type` selects which listener callback
 * receives them.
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
                ((AnalyticsListener) obj).onIsPlayingChanged(this.eventTime, this.playing);
                break;
            // Type 1 fires both onLoadingChanged and onIsLoadingChanged, so a listener that
            // overrides either one sees the change.
            case 1:
                ((AnalyticsListener) obj).onLoadingChanged(this.eventTime, this.playing);
                ((AnalyticsListener) obj).onIsLoadingChanged(this.eventTime, this.playing);
                break;
            case 2:
                ((AnalyticsListener) obj).onShuffleModeChanged(this.eventTime, this.playing);
                break;
            // Any type other than 0–2 reports the skip-silence flag.
            default:
                ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(this.eventTime, this.playing);
                break;
        }
    }
}
