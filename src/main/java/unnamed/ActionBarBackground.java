/*
 * Draws an ActionBarContainer's background by delegating to drawables the container holds, so it
 * reads their current state at every draw instead of keeping its own. When the container's i flag
 * is set, only g is drawn and outlined. Otherwise d is drawn, then f if j is also set, and the
 * outline comes from d alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackground extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer actionBarContainer) {
        container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = container;
        // The early returns in this branch mean d and f are never painted while i is set, even
        // when g is null.
        if (actionBarContainer.i) {
            Drawable drawable = actionBarContainer.g;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        if (actionBarContainer.d != null) {
            actionBarContainer.d.draw(canvas);
        }
        Drawable drawable2 = container.f;
        // f is drawn after d, so it paints over it.
        if (drawable2 != null && container.j) {
            drawable2.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = container;
        if (actionBarContainer.i) {
            if (actionBarContainer.g != null) {
                container.g.getOutline(outline);
            }
        } else if (actionBarContainer.d != null) {
            container.d.getOutline(outline);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
