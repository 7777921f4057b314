/*
 * Single-method callback that receives a graphics Matrix to act on.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixUpdater {
    void applyMatrix(Matrix matrix);
}
