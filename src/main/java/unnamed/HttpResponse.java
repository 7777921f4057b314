/*
 * Holds a response in final fields copied from a ResponseBuilder. newBuilder copies every field
 * back into a new builder, so a changed response can be built without altering this one.
 */
package unnamed;

import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * An HTTP response: the request it answers, status, headers and body.
 */
public final class HttpResponse {
    public final HttpRequest request;
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public HttpResponse(ResponseBuilder builder) {
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = builder.headers;
        this.body = builder.body;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    public String header(String name) {
        // A null headers object gives null for every name, just as a missing header does.
        return headers != null ? headers.get(name) : null;
    }

    public ResponseBuilder newBuilder() {
        ResponseBuilder builder = new ResponseBuilder();
        builder.request = request;
        builder.protocol = protocol;
        builder.code = code;
        builder.message = message;
        builder.headers = headers;
        // The builder gets the same body object, so this response and any response built from it
        // share one body.
        builder.body = body;
        builder.sentRequestAtMillis = sentRequestAtMillis;
        builder.receivedResponseAtMillis = receivedResponseAtMillis;
        return builder;
    }
}
