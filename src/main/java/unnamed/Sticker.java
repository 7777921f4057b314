package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One layer of a StickerView: content of getWidth() by getHeight() design units, placed on the
 * design canvas by matrix.
 */
public abstract class Sticker {
    /** Marks a sticker whose colour was never changed. */
    public static final int NO_COLOR = -9714276;

    public final Matrix matrix = new Matrix();
    /** Id of the matching entry in the template's json lists. */
    public int id;
    /** The layer it belongs to: 1 text, 2 image, 3 sticker (see StickerView.setStickerType). */
    public int layerType;
    public boolean locked;
    public boolean visible = true;
    public boolean isLogo;
    public boolean flipped;
    /** Path or url of the image the sticker shows. */
    public String stickerImage;
    public String tag;
    public String description;
    /** Caller data carried over when the sticker's image is replaced. */
    public Object properties;
    public int color = NO_COLOR;
    public boolean colorChange;
    /** 0 to 100. */
    public int opacity = 100;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /** Replaces the content, drawn at width by height design units. */
    public abstract void setDrawable(Drawable drawable, float width, float height);

    /** Draws the content in design units; the caller has applied the design-to-screen scale. */
    public abstract void drawContent(Canvas canvas);

    /** A new sticker with the same content and state, for duplicating. */
    public abstract Sticker copy();

    /** Copies this sticker's state (not its content) onto the other one. */
    protected final <T extends Sticker> T copyStateTo(T other) {
        // Matrix.set copies values, so later moves of either sticker stay separate. properties is
        // shared by reference.
        other.matrix.set(matrix);
        other.id = id;
        other.layerType = layerType;
        other.locked = locked;
        other.visible = visible;
        other.isLogo = isLogo;
        other.flipped = flipped;
        other.stickerImage = stickerImage;
        other.tag = tag;
        other.description = description;
        other.properties = properties;
        other.color = color;
        other.colorChange = colorChange;
        other.opacity = opacity;
        return other;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getText() {
        return null;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public final void draw(Canvas canvas) {
        // Save and restore keep this sticker's matrix and flip from reaching the next one drawn.
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            // Mirrors about the content's vertical centre line in the sticker's own units, so a
            // flipped sticker stays in place.
            canvas.scale(-1.0f, 1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** The four corners (x0, y0 ... x3, y3: top-left, top-right, bottom-left, bottom-right) on the canvas. */
    public float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public float[] getMappedCenter() {
        float[] point = {getWidth() / 2.0f, getHeight() / 2.0f};
        matrix.mapPoints(point);
        return point;
    }

    public RectF getMappedBounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /** True when the design point lies on the sticker (rotation taken into account). */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with zero scale cannot be inverted, so nothing lies on it.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    public float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // This is the length of the first column, so rotation does not change it. Scale 2 rotated
        // 90° gives MSCALE_X 0 and MSKEW_Y 2, and so 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Rotation of the matrix in degrees. */
    public double getMatrixAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // For a rotation by θ, MSKEW_X is -sin θ and MSCALE_X is cos θ, so 30° gives back 30.
        return Math.toDegrees(-Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    /** Top-left of the unrotated, scaled box on the design canvas: the xPos and yPos of the json. */
    public float[] getPosition() {
        float[] center = getMappedCenter();
        float scale = getMatrixScale(matrix);
        // Centre (300, 200) with 100 by 50 content at scale 2 gives (200, 150).
        return new float[]{center[0] - getWidth() * scale / 2.0f, center[1] - getHeight() * scale / 2.0f};
    }
}
