/*
 * Shape output that can also return its geometry as an android Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathProvider extends ShapePathOutput {
    Path getPath();
}
