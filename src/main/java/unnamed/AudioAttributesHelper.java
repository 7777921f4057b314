/*
 * Passes a spatialization behavior value straight to the given AudioAttributes.Builder, changing
 * that builder in place.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
