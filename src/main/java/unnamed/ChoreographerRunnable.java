/*
 * Lets a Runnable be posted as a Choreographer frame callback; the frame timestamp is ignored.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerRunnable implements Choreographer.FrameCallback {

    public final Runnable task;

    public ChoreographerRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        task.run();
    }
}
