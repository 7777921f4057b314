/*
 * Image view that, when tagged "borderImage", tests whether a touch falls inside a circle of
 * radius half its width around its centre. It reports the result to the ActionRouter's
 * ColorPickerView through outsideBlocked.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public final class BorderImageView extends AppCompatImageView {
    /**
     * Set through setOnListener; while null, touches still click but update no picker state.
     */
    public ActionRouter listener;

    public BorderImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // Reference comparison: only the interned literal "borderImage" matches, not an equal
        // string built at runtime.
        if (getTag() == "borderImage") {
            int action = motionEvent.getAction();
            // ACTION_UP only triggers the click; DOWN and MOVE check whether the touch is inside the circle
            if (action != 1) {
                if (action != 0) {
                    if (action != 2) {
                        // Other actions, such as cancel, return here without a click.
                        return false;
                    }
                }
                float width = ((float) getWidth()) / 2.0f;
                float height = ((float) getHeight()) / 2.0f;
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Example: a 100x80 view gives centre (50,40) and radius 50; a touch at (90,40)
                // gives 1600 < 2500, inside, so outsideBlocked becomes false; at (10,5) the sum is
                // 1600+1225=2825, which is outside.
                if (Math.pow((double) (x - width), 2.0d) + Math.pow((double) (y - height), 2.0d) < Math.pow((double) width, 2.0d)) {
                    // The listener's target must be a ColorPickerView, or
                    // the cast throws.
                    ActionRouter borderTouchListener = this.listener;
                    if (borderTouchListener != null) {
                        ((ColorPickerView) borderTouchListener.target).outsideBlocked = false;
                    }
                } else {
                    ActionRouter borderTouchListener2 = this.listener;
                    if (borderTouchListener2 != null) {
                        ((ColorPickerView) borderTouchListener2.target).outsideBlocked = true;
                    }
                }
            }
            // Reached for down, move and up, so each of those events fires a click.
            super.performClick();
        }
        return false;
    }

    public void setOnListener(ActionRouter borderTouchListener) {
        this.listener = borderTouchListener;
    }
}
