package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import java.io.InputStream;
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
      return UriApi28Helper.getUri(icon);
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
    Icon platformIcon;
    switch (iconCompat.mType) {
      case IconCompat.TYPE_UNKNOWN:
        // Unknown type already wraps a platform Icon, so it is returned as is and the tint below
        // is not applied.
        return (Icon) iconCompat.mObj1;
      case IconCompat.TYPE_BITMAP:
        {
          platformIcon = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
          break;
        }
      case IconCompat.TYPE_ADAPTIVE_BITMAP:
        {
          if (Build.VERSION.SDK_INT >= 26) {
            platformIcon = IconApi26Helper.createWithAdaptiveBitmap((Bitmap) iconCompat.mObj1);
          } else {
            // Before API 26 adaptive bitmaps are unsupported, so a legacy bitmap is built from the
            // adaptive one.
            platformIcon = Icon.createWithBitmap(
                IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) iconCompat.mObj1, false));
          }
          break;
        }
      case IconCompat.TYPE_RESOURCE:
        {
          String resPackage = iconCompat.getResPackage();
          platformIcon = Icon.createWithResource(resPackage, iconCompat.mInt1);
          break;
        }
      case IconCompat.TYPE_DATA:
        {
          platformIcon = Icon.createWithData((byte[]) iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
          break;
        }
      case IconCompat.TYPE_URI:
        {
          platformIcon = Icon.createWithContentUri((String) iconCompat.mObj1);
          break;
        }
      case IconCompat.TYPE_URI_ADAPTIVE_BITMAP:
        {
          if (Build.VERSION.SDK_INT >= 30) {
            platformIcon = IconApi30Helper.createWithAdaptiveBitmapContentUri(iconCompat.getUri());
          } else {
            // Below API 30 the Uri must be opened by hand, which needs a Context.
            if (packageContext == null) {
              throw new IllegalArgumentException(
                  "Context is required to resolve the file uri of the icon: " + iconCompat.getUri());
            }
            InputStream is = iconCompat.getUriInputStream(packageContext);
            // Fails loudly rather than building an icon from a stream that could not be opened.
            if (is == null) {
              throw new IllegalStateException(
                  "Cannot load adaptive icon from uri: " + iconCompat.getUri());
            }
            if (Build.VERSION.SDK_INT >= 26) {
              platformIcon =
                  IconApi26Helper.createWithAdaptiveBitmap(BitmapFactory.decodeStream(is));
            } else {
              Bitmap bitmap = BitmapFactory.decodeStream(is);
              Bitmap converted = IconCompat.createLegacyIconFromAdaptiveIcon(bitmap, false);
              platformIcon = Icon.createWithBitmap(converted);
            }
          }
          break;
        }
      default:
        // Any type not listed above is rejected.
        throw new IllegalArgumentException("Unknown type");
    }
    ColorStateList tintList = iconCompat.mTintList;
    if (tintList != null) {
      platformIcon.setTintList(tintList);
    }
    PorterDuff.Mode tintMode = iconCompat.mTintMode;
    if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
      platformIcon.setTintMode(tintMode);
    }

    return platformIcon;
  }
}
