/*
 * Lets callers add and remove listeners for picture-in-picture mode changes.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface PipModeListenerRegistry {

    void addOnPictureInPictureModeChangedListener(Consumer listener);

    void removeOnPictureInPictureModeChangedListener(Consumer listener);
}
