package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Contains utilities for creating Handlers.
 */
public abstract class AsyncHandlers {

    /**
     * Creates an asynchronous handler.
     *
     * @param looper the looper, must not be null
     * @return the asynchronous handler, new instance
     */
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync needs API 28. Messages it sends are not held back by synchronization
        // barriers.
        return Handler.createAsync(looper);
    }
}
