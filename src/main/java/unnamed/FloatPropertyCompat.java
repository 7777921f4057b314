/*
 * Abstract named float property, read through getValue and written through setValue.
 * createFloatPropertyCompat adapts a platform FloatProperty by wrapping it under the property's
 * own name.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat {
   final String mPropertyName;

   public FloatPropertyCompat(String propertyName) {
      this.mPropertyName = propertyName;
   }

   public static <T> FloatPropertyCompat createFloatPropertyCompat(FloatProperty<T> property) {
      return new FloatPropertyWrapper(property.getName(), property);
   }

   public abstract float getValue(Object object);

   public abstract void setValue(Object object, float value);
}
