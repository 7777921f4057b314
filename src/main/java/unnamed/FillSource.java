package unnamed;

/**
 * How a gradient fills beyond its ends.
 */
public enum FillSource {
    /**
     * Names are lowercase and must stay so wherever they are matched as text.
     */
    pad,
    reflect,
    repeat
}
