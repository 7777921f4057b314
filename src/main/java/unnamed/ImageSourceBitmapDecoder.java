/*
 * Turns a source into a bitmap resource in one of two modes fixed by the constructor. The
 * no-argument constructor selects mode 0, which decodes an ImageDecoder.Source through
 * decodeResource using a HeaderDecodedListener built from the requested size and options, and
 * gives itself a new LruBitmapPool(4). The pool constructor selects mode 1, which takes a
 * BitmapWrapper and wraps its existing bitmap with BitmapResource.obtain and the given pool. The
 * mode field drives both handles and decode, and handles returns true in both modes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * Returns a decoded Bitmap for the given source.
 */
public final class ImageSourceBitmapDecoder implements ResourceDecoder {
    public final ArrayPool pool;
    // 0: decodes ImageDecoder sources, 1: wraps bitmaps that are already decoded
    public final int mode;

    public ImageSourceBitmapDecoder() {
        this.mode = 0;
        this.pool = new LruBitmapPool(4);
    }

    public ImageSourceBitmapDecoder(ArrayPool pool) {
        this.mode = 1;
        this.pool = pool;
    }

    @Override
    public boolean handles(Object source, Options options) {
        switch (mode) {
            case 0:
                // checkNotNull throws NullPointerException for a null source, so mode 0 rejects
                // null by throwing rather than by returning false.
                com.bumptech.glide.util.Preconditions.checkNotNull(source);
                return true;
            default:
                return true;
        }
    }

    @Override
    public ImageBuffer decode(
            Object source,
            int width,
            int height,
            Options options)
            throws IOException {
        switch (mode) {
            case 0:
                // A source that is not an ImageDecoder.Source fails this cast with
                // ClassCastException.
                return this.decodeResource((ImageDecoder.Source) source, width, height, options);
            default:
                BitmapWrapper wrapper = (BitmapWrapper) source;
                Bitmap bitmap = wrapper.getBitmap();
                return BitmapResource.obtain(pool, bitmap);
        }
    }

    public BitmapResource decodeResource(
            ImageDecoder.Source source,
            final int requestedWidth,
            final int requestedHeight,
            final Options options)
            throws IOException {
        // ImageDecoder.decodeBitmap exists only from API 28, so mode 0 can run only there.
        Bitmap result = ImageDecoder.decodeBitmap(
                source, new HeaderDecodedListener(requestedWidth, requestedHeight, options));
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            result.getWidth();
            result.getHeight();
        }

        return new BitmapResource((LruBitmapPool) pool, result);
    }
}
