/*
 * Casts an untyped object to BlendMode and applies it to the given Paint.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

public abstract class PaintHelper {
    public static void setBlendMode(Paint paint, Object o) {
        paint.setBlendMode((BlendMode) o);
    }
}
