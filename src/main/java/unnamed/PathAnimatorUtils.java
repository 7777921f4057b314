/*
 * Builds an ObjectAnimator that moves a property along a Path. With no type converter, the
 * property must accept the PointF values the path yields.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TypeConverter;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public abstract class PathAnimatorUtils {
    public static <T, V> ObjectAnimator createPathAnimator(T obj, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(obj, property, (TypeConverter<PointF, V>) null, path);
    }
}
