/*
 * Glide bitmap transformation that scales a bitmap to fill the requested size and trims the
 * overflow equally from both sides of the longer axis. All instances count as the same
 * transformation: equals accepts any instance, hashCode is a constant, and the disk cache key
 * writes only the fixed ID_BYTES. As a result, cached results are shared across instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
        public static final byte[] ID_BYTES = "kb".getBytes(Key.CHARSET);

        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }

        @Override
        public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
            Paint paint = new Paint(TransformationUtils.PAINT_FLAGS);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A bitmap that already has the target size is returned unchanged, and nothing is
            // taken from the pool.
            if (width != i || height != i2) {
                Matrix matrix = new Matrix();

                float scale;
                float dx = 0.0f;
                float dy;
                // Cross-multiplying compares the aspect ratios without division. A source wider
                // than the target is scaled to the target height and shifted left. For example,
                // 200x100 into 100x100 gives scale 1.0 and dx (100 - 200) * 0.5 = -50.
                if (bitmap.getWidth() * i2 > bitmap.getHeight() * i) {
                    scale = (float) i2 / bitmap.getHeight();
                    dx = (i - (bitmap.getWidth() * scale)) * 0.5f;
                    dy = 0.0f;
                } else {
                    scale = (float) i / bitmap.getWidth();
                    dy = (i2 - (bitmap.getHeight() * scale)) * 0.5f;
                }
                matrix.setScale(scale, scale);
                // Each offset gets 0.5 added and is then cast to int, and the cast truncates
                // toward zero, so a dx of -50 becomes a translation of -49.
                matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

                // The output bitmap comes from Glide's pool at the target size, and a source whose
                // config is null falls back to ARGB_8888.
                Bitmap bitmap2 = bitmapPool.get(i, i2, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
                bitmap2.setHasAlpha(bitmap.hasAlpha());
                new Canvas(bitmap2).drawBitmap(bitmap, matrix, paint);

                bitmap = bitmap2;
            }
            return bitmap;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof CenterCropTransformation;
        }

        @Override
        public final int hashCode() {
            return -599754482;
        }

    }
