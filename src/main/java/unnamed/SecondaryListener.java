package unnamed;

/**
 * Second of the two listener roles joined by ListenerPair.
 */
public interface SecondaryListener {
}
