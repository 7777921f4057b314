package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that gives haptic feedback on press; kind 2 runs the wrapped click listener when
 * the finger lifts (the editor's empty area), 3 shows the template's sample image
 * (EditorFragment.toolbarIcon) while the button is held, 5 leaves the tap to the view's click.
 */
public final class HapticTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public HapticTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Every kind gets feedback on press, including kinds that return false.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        switch (kind) {
            case 2:
                if (action == MotionEvent.ACTION_UP) {
                    ((View.OnClickListener) target).onClick(view);
                }
                // Every event is consumed, so the view's own click and long-click never fire. The
                // click runs on ACTION_UP even if the finger slid off the view.
                return true;
            case 3:
                View sample = ((EditorFragment) target).toolbarIcon;
                if (sample != null && action == MotionEvent.ACTION_DOWN) {
                    sample.setVisibility(View.VISIBLE);
                } else if (sample != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    sample.setVisibility(View.GONE);
                }
                return true;
            default:
                // Returning false lets the view handle the tap with its own click listener.
                return false;
        }
    }
}
