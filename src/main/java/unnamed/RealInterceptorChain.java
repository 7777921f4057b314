package unnamed;

/**
 * State of an HTTP call as it passes the interceptors: the call, its request, the stream
 * allocation and the exchange that carries it.
 */
public final class RealInterceptorChain {
    public final Object call;
    public final HttpRequest request;
    public final StreamAllocation streamAllocation;
    public final Exchange exchange;

    /**
     * All four are stored as given, with no null checks.
     */
    public RealInterceptorChain(Object call, HttpRequest request, StreamAllocation streamAllocation, Exchange exchange) {
        this.call = call;
        this.request = request;
        this.streamAllocation = streamAllocation;
        this.exchange = exchange;
    }
}
