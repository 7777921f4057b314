package unnamed;

/**
 * Called for each emoji range found in a text; accept returns whether processing goes on, and
 * getResult gives the outcome.
 */
public interface MatchCallback {
    /**
     * Returning false stops the scan after this range.
     */
    boolean accept(CharSequence string, int rangeStart, int rangeEnd, GlyphRasterizer rasterizer);

    Object getResult();
}
