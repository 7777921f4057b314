/*
 * Fetches data for an image load in one of two modes. Mode 0 treats the model as a File and
 * delivers its contents as a ByteBuffer, reporting an IOException through onLoadFailed. Any other
 * mode hands the model back unchanged. Both report a local data source, and cleanup and cancel do
 * nothing.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.DataSource;

public final class FileBufferFetcher implements DataFetcher {
    public final int mode;
    public final Object model;

    public FileBufferFetcher(Object obj, int i) {
        this.mode = i;
        this.model = obj;
    }

    @Override
    public final void cleanup() {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return ByteBuffer.class;
            default:
                // The model's own class, matching what loadData delivers in this mode.
                return this.model.getClass();
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (this.mode) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public final void loadData(ImagePriority imagePriority, DataFetcherCallback dataFetcherCallback) {
        switch (this.mode) {
            case 0:
                try {
                    // Mode 0 needs a File model or the cast throws.
                    dataFetcherCallback.onDataReady(ByteBufferUtil.fromFile((File) this.model));
                    return;
                } catch (IOException e) {
                    dataFetcherCallback.onLoadFailed(e);
                    return;
                }
            default:
                dataFetcherCallback.onDataReady(this.model);
                return;
        }
    }

    private final void flush() {
    }

    private final void pause() {
    }

    private final void reset() {
    }

    private final void resume() {
    }
}
