/*
 * Runs one of two jobs for a PathDrawer. Kind 0 asks the drawable's callback, if one is attached,
 * to redraw it. Any other kind builds the next frame under the drawer's semaphore, hands it to the
 * frame listener, and may post a kind-0 runnable to the main thread so the redraw runs there.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public final class DrawRunnable implements Runnable {
    public final int kind;
    public final PathDrawer drawer;

    public DrawRunnable(PathDrawer pathDrawer, int i) {
        this.kind = i;
        this.drawer = pathDrawer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PathDrawer pathDrawer = this.drawer;
                Drawable.Callback callback = pathDrawer.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(pathDrawer);
                    return;
                }
                return;
            default:
                PathDrawer pathDrawer2 = this.drawer;
                Semaphore semaphore = pathDrawer2.frameSemaphore;
                Callback3 callback3 = pathDrawer2.frameListener;
                if (callback3 != null) {
                    boolean acquired = false;
                    try {
                        // Blocks until a permit is free, so frame building never runs alongside
                        // more holders than the semaphore allows; if interrupted, this frame is
                        // skipped.
                        semaphore.acquire();
                        acquired = true;
                        callback3.onFrame(pathDrawer2.frameSource.nextFrame());
                        if (PathDrawer.invalidateOnMainThread && pathDrawer2.invalidateRequested) {
                            // The handler and its kind-0 runnable are created on first need and
                            // reused for every later post.
                            if (pathDrawer2.mainHandler == null) {
                                pathDrawer2.mainHandler = new Handler(Looper.getMainLooper());
                                pathDrawer2.invalidateRunnable = new DrawRunnable(pathDrawer2, 0);
                            }
                            pathDrawer2.mainHandler.post(pathDrawer2.invalidateRunnable);
                            return;
                        }
                        return;
                    } catch (InterruptedException unused) {
                        return;
                    } finally {
                        // The flag keeps an interrupted acquire from releasing a permit it never
                        // got.
                        if (acquired) {
                            semaphore.release();
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
