package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

/**
 * One class serves two callbacks. listener must be an EventTime for invoke() and
 * MarginLayoutParams for onApplyWindowInsets(); any other type throws ClassCastException.
 */
public final class AnalyticsEventInvoker2 implements ListenerSet.Event, WindowInsetsListener {

    public final Object listener;

    public final int value;

    public final int event;

    public AnalyticsEventInvoker2(int value, int event, Object listener) {
        this.listener = listener;
        this.value = value;
        this.event = event;
    }

    @Override
    public void invoke(Object t) {
        int event = this.event;
        AnalyticsListener listener = (AnalyticsListener) t;
        DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) this.listener, value, event, listener);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int event = this.event;
        return SearchView.b((ViewGroup.MarginLayoutParams) this.listener, value, event, v, insets);
    }
}
