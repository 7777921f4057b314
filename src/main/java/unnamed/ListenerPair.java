/*
 * Single type for implementers of both PrimaryListener and SecondaryListener.
 */
package unnamed;

public interface ListenerPair extends PrimaryListener, SecondaryListener {
}
