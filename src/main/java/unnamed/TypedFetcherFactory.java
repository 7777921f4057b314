/*
 * Creates a data fetcher for one of three input types picked by a constructor integer: 0 for a
 * ByteBuffer, 1 for any object, and any other value for a ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class TypedFetcherFactory implements RewinderFactory {
    public final int kind;
    public TypedFetcherFactory(int i4) {
        this.kind = i4;
    }

    @Override
    public final DataFetcher2 createFetcher(Object obj) {
        switch (kind) {
            case 0:
                return new DialogAction((ByteBuffer) obj, 7);
            case 1:
                return new ObjectFetcher(obj);
            default:
                return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) obj);
        }
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Kind 1 accepts any object in createFetcher but throws here, so callers must not
                // ask for its data class.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

}
