/*
 * Mutable holder of a response's parts; build requires a request and a status code, then hands
 * itself to HttpResponse.
 */
package unnamed;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * Collects the parts of an HTTP response.
 */
public final class ResponseBuilder {
    public HttpRequest request;
    public Protocol protocol;
    /**
     * -1 marks an unset code; build rejects any negative value.
     */
    public int code = -1;
    public String message;
    public Headers headers;
    public ResponseBody body;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public HttpResponse build() {
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        return new HttpResponse(this);
    }
}
