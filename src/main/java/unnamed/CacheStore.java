package unnamed;

/** A slide animation of the page indicator. */
public class CacheStore {
}
