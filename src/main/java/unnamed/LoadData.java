package unnamed;

import java.util.List;

/** What a model loader hands back for one model: its cache key, extra keys, and the fetcher of its data. */
public final class LoadData {
    public final ImageOp sourceKey;
    /**
     * Extra keys that also identify this data, besides sourceKey.
     */
    public final List alternateKeys;
    /**
     * Does the actual fetch; building a LoadData loads nothing.
     */
    public final DataFetcher fetcher;

    public LoadData(ImageOp sourceKey, List alternateKeys, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.alternateKeys = alternateKeys;
        this.fetcher = fetcher;
    }
}
