package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for the first draw of an activity's decor view (for a FrameCaptureManager), then removes
 * itself on the main thread (TaskRunnable kind 12) and records that a first draw happened.
 */
public final class DrawHolder implements ViewTreeObserver.OnDrawListener {
    /** Set once any watched view has drawn its first frame. */
    public static final AtomicBoolean firstDrawDone = new AtomicBoolean();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final FrameCaptureManager drawState;
    public final View view;
    private boolean posted;

    public DrawHolder(FrameCaptureManager drawState, View view) {
        this.drawState = drawState;
        this.view = view;
    }

    @Override
    public void onDraw() {
        // onDraw fires every frame; the flag limits the removal to one post.
        if (!posted) {
            posted = true;
            // Posted instead of done here, because ViewTreeObserver rejects removing a draw
            // listener from inside onDraw.
            MAIN.post(new TaskRunnable(12, this, this));
        }
    }
}
