/*
 * Declares a single abstract getter through which each subclass supplies a bounds rectangle.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider {

  public abstract Rect getBounds();

}
