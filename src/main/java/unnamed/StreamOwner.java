package unnamed;

import java.io.IOException;

/**
 * Owner of a response stream; its callback is told once the stream is finished.
 */
public final class StreamOwner {
    /**
     * Final, so every stream of this owner reports to the same callback.
     */
    public final Callback callback;

    public StreamOwner(Callback callback) {
        this.callback = callback;
    }

    /**
     * Told that a stream finished: noNewStreams, its owner and the failure if any.
     */
    public interface Callback {
        void onStreamFinished(boolean noNewStreams, StreamOwner owner, IOException e);
    }
}
