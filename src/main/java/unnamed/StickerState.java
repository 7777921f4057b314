/*
 * Keeps a sticker's transform matrix, reusable float buffers and display attributes. The geometry
 * helpers cast this to DrawableSticker to read the drawable's intrinsic size, so they work only on
 * that subclass, and they map points through the instance's matrix. getRotationDegrees reads the
 * angle back from any matrix using the matrixValues buffer.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

/**
 * Base state of a sticker: its transform matrix, point buffers and display attributes.
 */
public abstract class StickerState {

    /**
     * Scratch buffer for getRotationDegrees, overwritten on each call.
     */
    public final float[] matrixValues = new float[9];

    public final float[] unrotatedWrapperCorner = new float[8];

    public final float[] unrotatedPoint = new float[2];

    public final float[] boundPoints = new float[8];

    public final float[] mappedBounds = new float[8];

    public final RectF trappedRect = new RectF();

    public Matrix matrix = new Matrix();

    public int id = -1;
    public String url = "";
    public boolean isStickerColorChange = false;
    public int color = -9714276;
    public int stickerType = -1;

    public final boolean isLock;


    /**
     * Writes the untransformed corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right; a 200 by 100 drawable gives 0,0 200,0 0,100 200,100.
     */
    public final void fillWrapperCorners(float[] fArr) {
        fArr[0] = 0.0F;
        fArr[1] = 0.0F;
        Drawable drawable = ((DrawableSticker) this).drawable;
        fArr[2] = drawable.getIntrinsicWidth();
        fArr[3] = 0.0F;
        fArr[4] = 0.0F;
        fArr[5] = drawable.getIntrinsicHeight();
        fArr[6] = drawable.getIntrinsicWidth();
        fArr[7] = drawable.getIntrinsicHeight();
    }

    /**
     * fArr2 receives the unmapped center and fArr the mapped one, which is also copied into
     * pointF; a 200 by 100 drawable starts from 100,50 before the matrix is applied.
     */
    public final void mapCenterPoint(PointF pointF, float[] fArr, float[] fArr2) {
        Drawable drawable = ((DrawableSticker) this).drawable;
        pointF.set((float) drawable.getIntrinsicWidth() * 1.0f / 2.0f, (float) drawable.getIntrinsicHeight() * 1.0f / 2.0f);
        fArr2[0] = pointF.x;
        fArr2[1] = pointF.y;
        matrix.mapPoints(fArr, fArr2);
        pointF.set(fArr[0], fArr[1]);
    }

    /**
     * Uses the scale-x and skew-x entries: a 90 degree rotation stores 0 and -1 there, atan2 gives
     * -90 and the negation returns 90.
     */
    public final float getRotationDegrees(Matrix matrix) {
        float[] fArr = matrixValues;
        matrix.getValues(fArr);
        double d = (double) fArr[1];
        matrix.getValues(fArr);
        return (float) Math.toDegrees(-Math.atan2(d, (double) fArr[0]));
    }


    /**
     * Object.clone copies fields shallowly, so the arrays and trappedRect are shared with the
     * original; the clone then gets a new identity Matrix. Returns null if the runtime class does
     * not support cloning.
     */
    @Override
    public final Object clone() {
        StickerState clone = null;
        try {
            clone = (StickerState) super.clone();
            clone.matrix = new Matrix();
            clone.setMatrix(new Matrix());

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * Copies the values into the existing matrix. The field keeps its own Matrix object.
     */
    public final void setMatrix(Matrix matrix2) {
        matrix.set(matrix2);
    }


    @Override
    public final String toString() {
        return "ObCShapeSticker{" +
                "matrixValues=" + Arrays.toString(matrixValues) +
                ", unrotatedWrapperCorner=" + Arrays.toString(unrotatedWrapperCorner) +
                ", unrotatedPoint=" + Arrays.toString(unrotatedPoint) +
                ", boundPoints=" + Arrays.toString(boundPoints) +
                ", mappedBounds=" + Arrays.toString(mappedBounds) +
                ", trappedRect=" + trappedRect +
                ", matrix=" + matrix +
                ", isFlippedHorizontally=" + false +
                ", isFlippedVertically=" + false +
                ", id=" + id +
                ", url='" + url + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                ", color=" + color +
                ", stickerType=" + stickerType +
                ", isLock=" + false +
                '}';
    }

    public StickerState() {
        isLock = true;
    }
}
