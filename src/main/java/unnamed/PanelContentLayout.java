package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

/**
 * Content layout of a panel window that forwards key events to its delegate and closes
 * the panel when a touch starts outside its bounds.
 */
public final class PanelContentLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;
    public PanelContentLayout(WindowDelegate windowDelegate, BaseContext baseContext) {
        super(baseContext, null);
        delegate = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The delegate gets the first chance at every key event; the normal view dispatch runs
        // only when it returns false.
        return delegate.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is tested; later moves and ups
        // pass through unchanged.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch down outside the layout (with a 5px margin) closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                WindowDelegate windowDelegate = this.delegate;
                // Consuming the down stops the rest of the gesture from reaching children after
                // the panel closes.
                windowDelegate.closePanel(windowDelegate.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), i));
    }
}
