/*
 * Global-layout listener that fills in the size-dependent fields of a ColorPickerDialog once its
 * views have real dimensions. The mode given at construction picks one of two jobs: setting the
 * dialog's centre point and scale, or fitting a scaled copy of the source bitmap into the image
 * view through the dialog's image matrix. Both jobs read and write the dialog's public fields
 * directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewTreeObserver;

public final class MatrixLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final ColorPickerDialog target;

    public MatrixLayoutListener(ColorPickerDialog target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // mode 0 centres and scales for the host view; any other mode fits the source bitmap into the image view
        switch (mode) {
            case 0:
                ColorPickerDialog dialog = target;
                // -1 in either coordinate marks the centre as unset; a 1080x720 view gives centerX
                // 540 and centerY 360.
                if (dialog.centerX == -1 || dialog.centerY == -1) {
                    View v = dialog.view;
                    if (v != null) {
                        dialog.centerX = (v.getWidth() / 2);
                        dialog.centerY = (dialog.view.getHeight() / 2);
                        dialog.scale = ColorPickerDialog.computeScale(
                                19,
                                dialog.view.getWidth(),
                                dialog.view.getHeight()
                        );

                        ViewTreeObserver o = dialog.view.getViewTreeObserver();

                        // Mode 0 unregisters after its first successful pass, so the centre is set
                        // only once.
                        o.removeOnGlobalLayoutListener(this);
                        return;
                    }

                }
                // Reached when the centre was already set or the view is null; the scale is then
                // forced to 1.
                dialog.scale = 1;
                return;
            default:
                dialog = target;
                // Zero width or height means the fit has not run yet; once both are stored, later
                // layout passes skip the work, since this mode never removes the listener.
                if (dialog.viewHeight == 0 || dialog.viewWidth == 0) {
                    if (dialog.imageView != null
                            && dialog.sourceBitmap != null
                            && dialog.imageView.getWidth() > 0
                            && dialog.imageView.getHeight() > 0
                    ) {
                        dialog.viewHeight = dialog.imageView.getHeight();
                        dialog.viewWidth = dialog.imageView.getWidth();

                        // Both axes scale to the shorter side of the image view, so the copy comes
                        // out square: a 1000x600 view and a 300x200 bitmap give factors 2 and 3
                        // and a bitmap of about 600x600.
                        Matrix matrix = new Matrix();
                        matrix.postScale(

                                (float) Math.min(
                                        dialog.viewWidth,
                                        dialog.viewHeight
                                ) /
                                        dialog.sourceBitmap.getWidth(),

                                (float) Math.min(
                                        dialog.viewWidth,
                                        dialog.viewHeight
                                ) /
                                        dialog.sourceBitmap.getHeight()
                        );


                        dialog.scaledBitmap = Bitmap.createBitmap(
                                dialog.sourceBitmap,
                                0,
                                0,
                                dialog.sourceBitmap.getWidth(),
                                dialog.sourceBitmap.getHeight(),
                                matrix,
                                false
                        );

                        if (dialog.scaledBitmap == null || dialog.scaledBitmap.isRecycled())
                            return;


                        // The offsets centre the copy: with the numbers above dx is 500 - 300 =
                        // 200 and dy is 300 - 300 = 0.
                        float dx = (dialog.viewWidth / 2.0F) -
                                (dialog.scaledBitmap.getWidth() / 2.0F);

                        float dy = (dialog.viewHeight / 2.0F) -
                                (dialog.scaledBitmap.getHeight() / 2.0F);


                        if (dialog.imageView == null || dialog.imageMatrix == null)
                            return;

                        // The offset is appended to whatever the dialog's matrix already holds
                        // rather than replacing it.
                        dialog.imageMatrix.postTranslate(dx, dy);

                        dialog.imageView.setImageBitmap(dialog.scaledBitmap);
                        dialog.imageView.setImageMatrix(dialog.imageMatrix);
                    }
                }

                return;
        }
    }
}
