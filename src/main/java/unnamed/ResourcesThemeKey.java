/*
 * Value key that pairs a Resources with a Theme for hash-based maps or sets. Equality needs the
 * exact same class, equal resources and equal or both-null themes. hashCode combines the same two
 * fields, so equal keys hash alike.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
   public final Resources resources;
   public final Resources.Theme theme;

   public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
      this.resources = resources;
      this.theme = theme;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ResourcesThemeKey.class == other.getClass()) {
         ResourcesThemeKey key = (ResourcesThemeKey)other;
         boolean equal;
         // resources is dereferenced directly, so a key with null resources throws here. theme
         // goes through Objects.equals and may be null.
         if (this.resources.equals(key.resources) && Objects.equals(this.theme, key.theme)) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.resources, this.theme);
   }
}
