/*
 * Last interceptor of an HTTP call. It writes the request headers through the exchange, finishes
 * the request, reads the response headers, and returns a response with request, protocol and send
 * and receive times filled in. A 100 Continue response is skipped once, and a WebSocket 101
 * upgrade gets an empty body. Connection: close stops new streams on the connection, and a 204 or
 * 205 with a positive Content-Length is rejected.
 */
package unnamed;

import java.net.ProtocolException;
import okhttp3.internal.http.HttpMethod;

public final class ServerCallInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final HttpResponse intercept(RealInterceptorChain chain) {
        try {
            // Taken before the headers are written and recorded as sentRequestAtMillis.
            long timestampMillis = System.currentTimeMillis();
            chain.call.getClass();
            Exchange source = chain.exchange;
            HttpRequest httpRequest = chain.request;
            source.writeRequestHeaders(httpRequest);
            boolean permitsBody = HttpMethod.permitsRequestBody(httpRequest.method);
            StreamAllocation streamAllocation = chain.streamAllocation;
            if (permitsBody) {
                httpRequest.getClass();
            }
            source.finishRequest();
            ResponseBuilder builder = source.readResponseHeaders(false);
            builder.request = httpRequest;
            builder.protocol = streamAllocation.connection().protocol;
            builder.sentRequestAtMillis = timestampMillis;
            builder.receivedResponseAtMillis = System.currentTimeMillis();
            HttpResponse httpResponse = builder.build();

            int code = httpResponse.code;
            // Example: the server sends 100 and then 200, so headers are read a second time and
            // the 200 is returned; only one interim response is skipped.
            if (code == 100) {
                builder = source.readResponseHeaders(false);
                builder.request = httpRequest;
                builder.protocol = streamAllocation.connection().protocol;
                builder.sentRequestAtMillis = timestampMillis;
                builder.receivedResponseAtMillis = System.currentTimeMillis();
                httpResponse = builder.build();
                code = httpResponse.code;
            }
            HttpResponse openResponseBody;
            if (this.forWebSocket && code == 101) {
                builder = httpResponse.newBuilder();
                builder.body = EmptyBody.EMPTY_RESPONSE;
                openResponseBody = builder.build();
            } else {
                builder = httpResponse.newBuilder();
                builder.body = source.openResponseBody(httpResponse);
                openResponseBody = builder.build();
            }
            // A close from either the request or the response marks the connection so it takes no
            // new streams.
            if ("close".equalsIgnoreCase(openResponseBody.request.headers.get("Connection")) || "close".equalsIgnoreCase(openResponseBody.header("Connection"))) {
                streamAllocation.noNewStreams();
            }
            // A length of -1, meaning unknown, passes. Example: a 204 with length 12 throws "HTTP
            // 204 had non-zero Content-Length: 12".
            if ((code != 204 && code != 205) || openResponseBody.body.contentLength() <= 0) {
                return openResponseBody;
            }
            StringBuilder stringBuilder = new StringBuilder("HTTP ");
            stringBuilder.append(code);
            stringBuilder.append(" had non-zero Content-Length: ");
            stringBuilder.append(openResponseBody.body.contentLength());
            throw new ProtocolException(stringBuilder.toString());
        } catch (Throwable thrown) {
            // Checked exceptions such as ProtocolException leave unwrapped despite the undeclared
            // signature.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
