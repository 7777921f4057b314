/*
 * Wraps platform WindowInsets to add display-cutout support: consuming the cutout wraps the
 * platform result again, and a cutout that is present is returned as a DisplayCutoutCompat.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class CutoutWindowInsets extends BaseWindowInsets {
    public CutoutWindowInsets(WindowInsetsHolder holder, WindowInsets insets) {
        super(holder, insets);
    }

    @Override
    public WindowInsetsHolder consumeDisplayCutout() {
        // The consumed insets are wrapped with a null holder.
        return WindowInsetsHolder.wrap(null, windowInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        final DisplayCutout cutout = windowInsets.getDisplayCutout();
        return cutout == null ? null : new DisplayCutoutCompat(cutout);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CutoutWindowInsets)) return false;
        final CutoutWindowInsets that = (CutoutWindowInsets) o;
        // Equality needs both the platform insets and insetsCache to match, while hashCode uses
        // only the platform insets, so equal objects still share a hash.
        return Objects.equals(this.windowInsets, that.windowInsets) && Objects.equals(this.insetsCache, that.insetsCache);
    }

    @Override
    public int hashCode() {
        return windowInsets.hashCode();
    }
}
