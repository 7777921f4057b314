package unnamed;

/**
 * Lets callers add and remove picture-in-picture mode change listeners.
 */
public interface PipModeListenerRegistry {

    void addOnPictureInPictureModeChangedListener(ActionConsumer listener);

    void removeOnPictureInPictureModeChangedListener(ActionConsumer listener);
}
