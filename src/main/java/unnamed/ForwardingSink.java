/*
 * Sink decorator that hands every DataSink call to one wrapped sink without changing arguments or
 * results. Subclasses or callers can hold it in place of the delegate.
 */
package unnamed;

public final class ForwardingSink implements DataSink {
    public final DataSink delegate;

    public ForwardingSink(DataSink delegate) {
        // Rejects null at construction, so the forwarding methods never meet a null delegate.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // For a delegate whose toString is "S", this yields "ForwardingSink(S)".
        return ForwardingSink.class.getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
