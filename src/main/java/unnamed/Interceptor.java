package unnamed;

/**
 * One step of an HTTP call chain: turns the chain's request into a response.
 */
public interface Interceptor {
    /**
     * Must return a response for the chain's current request.
     */
    HttpResponse intercept(RealInterceptorChain chain);
}
