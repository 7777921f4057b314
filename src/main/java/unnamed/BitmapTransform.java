/*
 * Image operation that renders a source into a buffer sized to a canvas.
 */
package unnamed;

public interface BitmapTransform extends ImageOp {

    public ImageBuffer transform(ImageSource imageSource, ImageBuffer imageBuffer, int canvasWidth, int canvasHeight);
}
