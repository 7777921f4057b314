/*
 * Mutable holder for an image view's scale type and its current, start and end scale values.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageTransform {
    public ImageView.ScaleType scaleType;
    public float currentScale;
    public float startScale;
    public float endScale;
}
