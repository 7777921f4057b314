/*
 * Touch contract for RecyclerView items: one method decides on interception, one handles events,
 * and one receives disallow-intercept requests.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener for RecyclerView items.
 */
public interface RecyclerTouchListener2 {
    boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

    void onTouchEvent2(MotionEvent e);

    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
