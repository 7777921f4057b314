package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * HTTP/1 exchange on one connection: reads the response through source and tells its owner when
 * the body is done.
 */
public final class HttpCodec {
    public final OkHttpClient client;
    public final StreamOwner owner;
    public final BufferedSource source;

    public HttpCodec(OkHttpClient client, StreamOwner owner, BufferedSource source) {
        this.client = client;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Reads header lines up to the blank line that ends them.
     */
    public Headers readHeaders() {
        Headers.Builder headers = new Headers.Builder();
        // An empty line ends the header block. Each earlier line is added whole, in "Name: value"
        // form.
        for (String line; (line = source.readLine()).length() != 0; ) {
            headers.add(line);
        }
        return headers.build();
    }

    /**
     * The body ended: normally when success, else after e or an early close.
     */
    public void bodyComplete(boolean success, IOException e) {
        if (owner != null) {
            // The owner receives the inverse flag: true when the body did not finish normally.
            owner.callback.onStreamFinished(!success, owner, e);
        }
    }
}
