package unnamed;

import android.view.View;

import com.ui.videotrimmer.K4LVideoTrimmer;

/**
 * Forwards trim handle moves to the trimmer and pauses playback when a drag starts.
 */
public final class VideoTrimmerListener implements TrimBarListener {
    public final K4LVideoTrimmer trimmer;

    public VideoTrimmerListener(final K4LVideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onHandleMoved(final float date, final int handleIndex) {
        // Every handle move is forwarded with its handle index. Idle and drag-end events are
        // ignored.
        K4LVideoTrimmer.onSeekThumbs(this.trimmer, handleIndex, date);
    }

    @Override
    public final void onHandleIdle(final float date, final int handleIndex) {

    }

    @Override
    public final void onDragStarted(final float date, final int handleIndex) {
        final K4LVideoTrimmer videoTrimmer = this.trimmer;
        // Queued progress messages (STATE_FLAG) are removed before pausing, so none is
        // delivered while the drag is in progress.
        videoTrimmer.handler.removeMessages(K4LVideoTrimmer.STATE_FLAG);
        videoTrimmer.videoView.pause();
        videoTrimmer.playView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDragEnded(final float date, final int handleIndex) {

    }
}
