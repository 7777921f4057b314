package unnamed;

/**
 * First of the two listener roles joined by ListenerPair.
 */
public interface PrimaryListener {
}
