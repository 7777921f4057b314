/*
 * The single field locks is used as different types by different methods. requestFrame treats it
 * as a Handler and sends a message with what 0 carrying a VideoEditInfo for the requested time.
 * onActivityAvailable treats it as a Set of activities. An instance must hold the type matching
 * the methods called on it, or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Set;

public final class FrameCaptureManager {
    public Object locks;
    public volatile boolean released;

    public static void captureFrame(MediaMetadataRetriever mediaMetadataRetriever, long time) {
        // Milliseconds are scaled to the microseconds getFrameAtTime expects, and option 2 is
        // OPTION_CLOSEST_SYNC. The returned bitmap is recycled at once.
        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(time * 1000L, 2);
        if (frameAtTime != null && !frameAtTime.isRecycled()) {
            frameAtTime.recycle();
        }
    }

    public void requestFrame(long time) {
        VideoEditInfo videoEditInfo = new VideoEditInfo();
        videoEditInfo.path = null;
        videoEditInfo.time = time;
        Handler handler = (Handler) this.locks;
        Message obtainMessage = handler.obtainMessage(0);
        obtainMessage.obj = videoEditInfo;
        handler.sendMessage(obtainMessage);
    }

    public void onActivityAvailable(Activity activity) {
        if (this.released) {
            return;
        }
        // Set.add returns false for an activity already seen, so each decor view gets a single
        // draw listener.
        if (!((Set) this.locks).add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new DrawHolder(this, decorView));
    }
}
