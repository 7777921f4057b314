package unnamed;

/**
 * An entry of a TrackList.
 */
public interface TrackEntry {
}
