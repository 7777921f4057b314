package unnamed;

/**
 * Marker of a track whose samples are CENC-encrypted.
 */
public interface CencTrack {
}
