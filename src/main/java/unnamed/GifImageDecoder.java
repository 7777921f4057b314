/*
 * Glide resource decoder that turns a GIF held in a ByteBuffer into an animated drawable resource.
 * handles accepts the buffer only when animation is not disabled in the options and the registered
 * header parsers report a GIF. decode borrows a header reader from a shared pool, points it at a
 * read-only little-endian view of the buffer and passes it to decodeFrames, returning the reader
 * to the pool even when decoding throws. decodeFrames parses the header, picks a power-of-two
 * sample size from the requested bounds, renders the first frame and wraps a frame loader around
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GifImageDecoder implements ResourceDecoder {
    /**
     * Both pools are static, so every decoder instance shares the same frame pool and reader pool.
     */
    public static final LruBitmapPool ARRAY_POOL = new LruBitmapPool(11);
    public static final HeaderParserPool PARSER_POOL = new HeaderParserPool(1);
    public final Context appContext;
    public final List parsers;
    public final LruBitmapPool pool;
    public final Registry bitmapProvider;
    public final HeaderParserPool parserPool;

    public GifImageDecoder(Context context, ArrayList arrayList, ArrayPool arrayPool, ByteArrayPool byteArrayPool) {
        LruBitmapPool gifDecoderFactory = ARRAY_POOL;
        this.appContext = context.getApplicationContext();
        this.parsers = arrayList;
        this.pool = gifDecoderFactory;
        this.bitmapProvider = new Registry(12, arrayPool, byteArrayPool);
        this.parserPool = PARSER_POOL;
    }

    @Override
    public boolean handles(Object obj, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return !((Boolean) options.getValue(GifOptions.DISABLE_ANIMATION)) && com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, byteBuffer) == ImageHeaderParser$ImageType.GIF;
    }

    @Override
    public ImageBuffer decode(Object obj, int i, int i2, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        HeaderParserPool headerPool = this.parserPool;
        GifHeaderReader reader;
        synchronized (headerPool) {
            reader = (GifHeaderReader) headerPool.queue.poll();
            if (reader == null) {
                reader = new GifHeaderReader();
            }
            // Clears the previous GIF's data, block bytes, header and block size before the reader
            // is reused.
            reader.rawData = null;
            Arrays.fill(reader.block, (byte) 0);
            reader.header = new ChainState();
            reader.blockSize = 0;
            // A read-only view shares the caller's bytes but has its own position, so parsing does
            // not move the caller's buffer position.
            reader.rawData = byteBuffer.asReadOnlyBuffer();
            ((Buffer) reader.rawData).position(0);
            // GIF stores multi-byte fields little-endian, so the view is switched from the default
            // big-endian order.
            reader.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeFrames(byteBuffer, i, i2, reader, options);
        } finally {
            this.parserPool.release(reader);
        }
    }

    public final AnimatedGifResource decodeFrames(ByteBuffer buffer, int boundWidth, int boundHeight, GifHeaderReader reader, Options options) {
        int clockMode = LogClock.MODE;
        SystemClock.elapsedRealtimeNanos();
        try {
            ChainState chainHeader = reader.parseHeader();
            boolean z = true;
            // Frames are decoded only when visitedCount is above 0 and weightedCount is 0; any
            // other header yields null.
            if (chainHeader.visitedCount <= 0 || chainHeader.weightedCount != 0) {
                z = false;
            }
            if (z) {
                // PREFER_RGB_565 halves the memory per pixel; any other format value decodes as
                // ARGB_8888.
                Bitmap.Config config = options.getValue(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
                // Example: endPosition 400 with a height bound of 100 gives 4, and startPosition
                // 300 with a width bound of 100 gives 3; the minimum, 3, rounds down to a sample
                // size of 2. A result of 0 becomes 1, and both bounds must be non-zero.
                int min = Math.min(chainHeader.endPosition / boundHeight, chainHeader.startPosition / boundWidth);
                int maxOf = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
                LruBitmapPool lruBitmapPool = this.pool;
                Registry registry = this.bitmapProvider;
                BitmapWrapper wrapper = new BitmapWrapper(registry, chainHeader, buffer, maxOf);
                wrapper.setBitmapConfig(config);
                wrapper.framePointer = (wrapper.framePointer + 1) % wrapper.header.visitedCount;
                Bitmap bitmapResource = wrapper.nextFrame();
                if (bitmapResource == null) {
                    return null;
                }
                IdentityTransformation transformation = IdentityTransformation.INSTANCE;
                Context context = this.appContext;
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context);
                FrameLoader frameLoader = new FrameLoader(glide, wrapper, boundWidth, boundHeight, transformation, bitmapResource);
                return new AnimatedGifResource(new AnimatedGifDrawable(new FrameLoaderState(frameLoader, 1)), 0);
            }
            return null;
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }
}
