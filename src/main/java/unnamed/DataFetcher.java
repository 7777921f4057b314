package unnamed;

/** Fetches the data behind one image model (a file, a content uri, an asset). */
public interface DataFetcher {
}
