/*
 * Adapts a platform FloatProperty to FloatPropertyCompat: a read unboxes the property's Float, and
 * a write passes straight to its setValue.
 */
package unnamed;

import android.util.FloatProperty;

/** FloatPropertyCompat backed by a platform FloatProperty. */
public final class FloatPropertyWrapper extends FloatPropertyCompat {
    public final FloatProperty property;

    public FloatPropertyWrapper(String name, FloatProperty property) {
        super(name);
        this.property = property;
    }

    @Override
    public float getValue(Object object) {
        return (Float) property.get(object);
    }

    @Override
    public void setValue(Object object, float value) {
        property.setValue(object, value);
    }
}
