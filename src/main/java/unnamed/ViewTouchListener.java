package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Keeps touches off a display-only view (the play-time seek bars of the editor, kind 0, and video tools, 3). */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;

    public ViewTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Consuming every touch stops the bar from being dragged. kind is not read.
        return true;
    }
}
