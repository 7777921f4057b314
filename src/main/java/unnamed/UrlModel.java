package unnamed;

/**
 * An image model that is a web URL (the string form of an http or https address).
 */
public final class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Returns the URL exactly as given, or null if it was constructed with null.
        return url;
    }
}
