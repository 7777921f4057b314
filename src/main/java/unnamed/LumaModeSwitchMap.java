/*
 * Builds a table indexed by Layer.MatteType ordinal: LUMA maps to 1, LUMA_INVERTED to 2, and every
 * other type stays 0.
 */
package unnamed;

import com.airbnb.lottie.model.layer.Layer;

/** Maps {@link MatteType} constants to switch indices. */
public abstract class LumaModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MatteType = new int[Layer.MatteType.values().length];

    static {
        // A NoSuchFieldError is swallowed, leaving that slot at 0.
        try {
            $SwitchMap$unnamed$MatteType[Layer.MatteType.LUMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$MatteType[Layer.MatteType.LUMA_INVERTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
