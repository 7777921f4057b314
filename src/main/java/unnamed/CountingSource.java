/*
 * Wraps a Source so that reads go to the delegate while bytesRead adds up what it delivers. The
 * owner's callback hears about the end of the stream at most once, either on the first IOException
 * from a read or on close. The closed flag is the one-shot guard for that. Timeouts come straight
 * from the delegate.
 */
package unnamed;

import java.io.IOException;

public final class CountingSource implements Source {


    public final StreamOwner owner;
    public final Source delegate;
    public boolean closed;
    /**
     * Sum of the positive counts returned by the delegate; end-of-stream results such as -1 are
     * not added, so reads returning 100, 50 and then -1 leave 150.
     */
    public long bytesRead;


    public CountingSource(StreamOwner owner, Source delegate) {

        this.owner = owner;

        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        } else {
            this.delegate = delegate;
            this.closed = false;
            this.bytesRead = 0L;

        }


    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {

        try {
            Source source = this.delegate;
            long readCount = source.read(sink, byteCount);

            if (readCount > 0L) {
                this.bytesRead += readCount;
            }

            return readCount;
        } catch (Exception e) {
            // the delegate may throw IOException without declaring it
            if (e instanceof IOException && !this.closed) {
                // closed is set before the callback runs, so a later close or another failing read
                // does not report the stream a second time.
                this.closed = true;
                StreamOwner currentOwner = this.owner;
                // Only IOExceptions are reported; other exceptions pass straight through and leave
                // closed false, so close can still report later.
                currentOwner.callback.onStreamFinished(false, currentOwner, (IOException) e);
            }


            throw e;
        }
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }


    public final void closeDelegate() throws IOException {
        Source source = this.delegate;
        source.close();
    }

    @Override
    public final void close() throws IOException {
        // The delegate is closed before the owner is told; if closing throws, closed stays false
        // and no callback is made. After a read failure has already been reported, close only
        // closes the delegate.
        this.closeDelegate();
        if (!this.closed) {
            this.closed = true;
            StreamOwner currentOwner = this.owner;
            currentOwner.callback.onStreamFinished(false, currentOwner, null);
        }
    }

    @Override
    public final String toString() {
        String className = CountingSource.class.getSimpleName();
        return className + "(" + this.delegate.toString() + ")";
    }
}
