/*
 * Packs two ints and one object into a callback that serves two unrelated callers, chosen by which
 * interface invokes it. As a ListenerSet event it casts the object to an analytics EventTime and
 * reports a surface size change. As an insets listener it casts the object to margin layout params
 * and offsets the horizontal margins by the system window insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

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
        // value goes in as the width and event as the height; a stored object that is not an
        // EventTime throws ClassCastException here.
        listener.onSurfaceSizeChanged((AnalyticsListener.EventTime) this.listener, value, event);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int event = this.event;
        // The margins are the initial ones (value, event) plus the system window insets.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.listener;
        // Only left and right change, and the insets are returned as received. Example: value 16
        // and a left inset of 24 give leftMargin 40.
        layoutParams.leftMargin = value + insets.getSystemWindowInsetLeft();
        layoutParams.rightMargin = event + insets.getSystemWindowInsetRight();
        return insets;
    }
}
