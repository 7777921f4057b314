/*
 * An HTTP request snapshot built from an ImageLoader2 used as a builder, holding the URL, method,
 * headers and a read-only tag map. cacheControl is volatile and is not set here. newBuilder turns
 * the request back into a fresh builder, so a changed copy can be made without touching this one.
 */
package unnamed;

import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final RequestHeaders headers;
    public final Map tags;
    public volatile CacheSettings cacheControl;

    public HttpRequest(ImageLoader2 builder) {
        // The builder's generic fields carry the request parts: context holds the URL, state the
        // method, dataSource the header builder and listeners the tag map; each cast throws if the
        // field holds another type.
        url = (HttpUrl) builder.context;
        method = (String) builder.state;
        final ActionRouter actionRouter = (ActionRouter) builder.dataSource;
        Objects.requireNonNull(actionRouter);
        headers = new RequestHeaders(actionRouter);
        Objects.requireNonNull(builder);
        final byte[] sharedBytes = HttpUtils.BYTES;
        Map map = (Map)(builder.listeners);
        // An empty tag map becomes the shared empty map; any other is copied into an unmodifiable
        // LinkedHashMap that keeps insertion order, so later builder changes do not reach it.
        if (map.isEmpty()) {
            tags = Collections.emptyMap();
            return;
        }
        tags = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public final ImageLoader2 newBuilder() {
        final ImageLoader2 builder = new ImageLoader2(false);
        builder.listeners = Collections.emptyMap();
        builder.context = url;
        builder.state = method;
        final Map map = tags;
        // A fresh mutable copy, so edits made through the builder leave this request's tags
        // unchanged.
        builder.listeners = map.isEmpty() ? Collections.emptyMap() : new LinkedHashMap<>(map);
        builder.dataSource = headers.newBuilder();
        return builder;
    }

    @Override
    public final String toString() {
        return new StringBuilder(175).append("Request{method=").append(method).append(", url=").append(url).append(", tags=").append(tags).append('}').toString();
    }
}
