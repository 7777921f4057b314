package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag handle of a list row: a touch starts dragging the row; kind 0 a layer row (EditorState
 * kind 1), kind 1 a downloaded font family card (FontAdapter, through its actionRouter).
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public TouchListener(Object adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger going down starts a drag.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (kind == 1) {
            // For kind 1 the adapter must be a FontAdapter; for any other kind it must be an
            // EditorState, or the cast throws.
            ActionRouter router = (ActionRouter) ((FontAdapter) adapter).actionRouter;
            if (router != null) {
                router.handleStartDrag(holder);
            }
        } else if (((EditorState) adapter).dragListener != null) {
            ((EditorState) adapter).dragListener.onStartDrag(holder);
        }
        // The event is never consumed, so the view's own touch handling still runs.
        return false;
    }
}
