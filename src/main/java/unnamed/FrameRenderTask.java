package unnamed;

/** Shows the playback position of a rendered video frame on the editor's seek bar and time labels. */
public final class FrameRenderTask implements Runnable {
    public final EditorFragment fragment;
    public final long presentationTimeUs;

    public FrameRenderTask(EditorFragment fragment, long presentationTimeUs) {
        this.fragment = fragment;
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public void run() {
        // Whole seconds, truncated: 2,500,000 us shows as 2.
        int seconds = (int) (presentationTimeUs / 1000000L);
        if (fragment.playTimeSeekBar != null) {
            fragment.playTimeSeekBar.setProgress(seconds);
        }
        // The labels are updated only when both exist.
        if (fragment.currentTimeText != null && fragment.endTimeText != null) {
            EditorFragment.updateTimeLabels(fragment, seconds);
        }
    }
}
