package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles {@link Uri}s with an http or https scheme by passing them as URL models to an
 * underlying loader.
 */
public final class HttpUriLoader implements DataLoader {
    /**
     * Unmodifiable so callers cannot widen the accepted schemes.
     */
    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final DataLoader delegate;

    public HttpUriLoader(DataLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Object uri) {
        // Scheme matching is case-sensitive, so only lowercase http and https are accepted.
        return SUPPORTED_SCHEMES.contains(((Uri) uri).getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object model, int i, int i2, Options options) {
        Uri uri = (Uri) model;
        // The Uri is passed on as its full string form wrapped in a UrlModel.
        UrlModel urlModel = new UrlModel(uri.toString());
        return delegate.buildLoadData(urlModel, i, i2, options);
    }
}
