package unnamed;

/**
 * Told how far the decoding of an audio file has got (0..1); returning false stops the decoding.
 */
public interface MarkerCallback {
    /**
     * Return true to keep decoding; the fraction runs from 0 to 1.
     */
    boolean onLoadProgress(double fractionComplete);
}
