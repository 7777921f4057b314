package unnamed;

/**
 * Told by the older trimmer's handle bar about its two handles (index 0 start, 1 end); value is
 * the handle's place in percent of the video.
 */
public interface TrimBarListener {
    void onHandleMoved(float value, int handleIndex);

    void onHandleIdle(float value, int handleIndex);

    void onDragStarted(float value, int handleIndex);

    void onDragEnded(float value, int handleIndex);
}
