package unnamed;

import java.io.IOException;
import okhttp3.ResponseBody;

/**
 * Carries one request and its response over a connection.
 */
public interface Exchange {
    void writeRequestHeaders(HttpRequest request) throws IOException;

    void finishRequest() throws IOException;

    /**
     * The status line and headers read into a builder; expectContinue asks to return null on 100.
     */
    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    ResponseBody openResponseBody(HttpResponse response) throws IOException;
}
