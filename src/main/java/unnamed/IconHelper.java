package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Utility methods for {@link Icon}. */
public abstract class IconHelper {

  /**
   * Returns the Uri of the given platform icon, or {@code null} when it cannot be read.
   */
  public static Uri getUri(Object icon) {
    // From API 28 the platform exposes the Uri directly; older releases are reached by reflection.
    if (Build.VERSION.SDK_INT >= 28) {
      return ((Icon) icon).getUri();
    }
    try {
      Method method = icon.getClass().getMethod("getUri");
      return (Uri) method.invoke(icon);
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      return null;
    }
  }

  public static Drawable loadDrawable(Icon icon, Context packageContext) {
    return icon.loadDrawable(packageContext);
  }

  /**
   * Converts an IconCompat into a platform Icon, then copies its tint list and any non-default
   * tint mode.
   */
  public static Icon toPlatformIcon(IconCompat iconCompat, Context packageContext) {
    // IconCompat's own conversion covers every icon type (bitmap, adaptive, resource, data, uri)
    // and the tint; the fields it reads are not public in core 1.6.
    return iconCompat.toIcon(packageContext);
  }
}
