/*
 * Resource decoder that turns a ByteBuffer or an InputStream into an image through
 * android.graphics.ImageDecoder. sourceType 0 takes a ByteBuffer and any other value takes an
 * InputStream. Both paths hand the created source to an ImageSourceBitmapDecoder together with the
 * requested size and options.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ResourceDecoder {
    public final int sourceType;
    public final ImageSourceBitmapDecoder decoder;

    public ImageDecoderAdapter(int i) {
        this.sourceType = i;
        // Both branches create the same decoder type, so sourceType alone decides which input kind
        // is expected.
        switch (i) {
            case 1:
                this.decoder = new ImageSourceBitmapDecoder();
                return;
            default:
                this.decoder = new ImageSourceBitmapDecoder();
                return;
        }
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Every input of the configured kind is accepted. An input of the other kind makes the
        // cast throw ClassCastException.
        switch (this.sourceType) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                return true;
        }
    }

    @Override
    public final ImageBuffer decode(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.sourceType) {
            case 0:
                return this.decoder.decodeResource(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
            default:
                // The stream is first read into a ByteBuffer through ByteBufferUtil.fromStream, so
                // both cases create the source from a buffer.
                return this.decoder.decodeResource(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj)), i, i2, options);
        }
    }
}
