/*
 * Plain mutable holder for an image's size, scale, rotation, mode and bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

final public class ImageSpec {
    public int width;
    public int height;

    public float scaleX;
    public float scaleY;

    public float rotation;

    public int mode;

    public Bitmap bitmap;
}
