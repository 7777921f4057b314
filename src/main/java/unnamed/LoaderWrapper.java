/*
 * Puts three decoding paths behind one ResourceDecoder, chosen by kind. Kind 0 forwards to another
 * decoder and wraps its result with Resources; kind 1 turns android.resource Uris into drawables
 * and then bitmaps; any other kind decodes an InputStream through a StreamDecoder. The fields
 * delegate and extra hold a different type for each kind and are cast on every call, so they must
 * match the kind given to the constructor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class LoaderWrapper implements ResourceDecoder {
    public final Object delegate;
    public final Object extra;
    public final int kind;

    public LoaderWrapper(int kind, Object delegate, Object extra) {
        this.kind = kind;
        this.delegate = delegate;
        this.extra = extra;
    }

    /**
     * A shortcut for kind 0, with the Resources stored as extra.
     */
    public LoaderWrapper(Resources resources, ResourceDecoder delegate) {
        this.kind = 0;
        this.extra = resources;
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        switch (kind) {
            case 0:
                return ((ResourceDecoder) delegate).handles(source, options);
            case 1:
                Uri uri = (Uri) source;
                return "android.resource".equals(uri.getScheme());
            default:
                // Kinds other than 0 and 1 accept any source, and decode then casts it to
                // InputStream.
                return true;
        }
    }

    @Override
    public final ImageBuffer decode(Object source, int i, int i2, Options options) throws IOException {
        switch (kind) {
            case 0: {
                ImageBuffer buffer = ((ResourceDecoder) delegate).decode(source, i, i2, options);
                // A null result from the delegate passes through as null instead of being wrapped.
                return buffer == null ? null : new BitmapImageBuffer((Resources) extra, buffer);
            }
            case 1: {
                Uri uri = (Uri) source;
                ResourceLoader resourceLoader = (ResourceLoader) delegate;
                ImageBuffer holder = resourceLoader.loadDrawable(uri, options);
                if (holder == null) {
                    return null;
                }
                Drawable drawable = (Drawable) ((DrawableHolder) holder).get();
                // drawableToBitmap gets the ArrayPool from extra, and i and i2 as they were passed
                // in.
                return AppUtils.drawableToBitmap((ArrayPool) extra, drawable, i, i2);
            }
            default: {
                InputStream stream = (InputStream) source;
                boolean owned = false;
                StreamWrapper streamWrapper;
                // An existing StreamWrapper is reused and left to its owner; only a wrapper made
                // here is released below.
                if (stream instanceof StreamWrapper) {
                    streamWrapper = (StreamWrapper) stream;
                } else {
                    streamWrapper = new StreamWrapper(stream, (ByteArrayPool) extra);
                    owned = true;
                }
                ReusableBuffer reusableBuffer;
                ArrayDeque<ReusableBuffer> arrayDeque = ReusableBuffer.pool;
                // The buffer pool is a shared static deque, so polling is synchronized; an empty
                // pool yields null, and then a fresh buffer is made.
                synchronized (arrayDeque) {
                    reusableBuffer = arrayDeque.poll();
                }
                if (reusableBuffer == null) {
                    reusableBuffer = new ReusableBuffer();
                }
                reusableBuffer.source = streamWrapper;
                BufferSource bufferSource = new BufferSource(reusableBuffer);
                PairHolder callbacks = new PairHolder();
                callbacks.first = streamWrapper;
                callbacks.second = reusableBuffer;
                try {
                    StreamDecoder streamDecoder = (StreamDecoder) delegate;
                    AnimationContext defaultOptions = new AnimationContext(bufferSource, streamDecoder.parsers, streamDecoder.byteArrayPool);
                    return streamDecoder.decode(defaultOptions, i, i2, options, callbacks);
                } finally {
                    // This runs in finally, so the buffer and any wrapper made here are released
                    // even when decoding throws.
                    reusableBuffer.release();
                    if (owned) {
                        streamWrapper.release();
                    }
                }
            }
        }
    }
}
