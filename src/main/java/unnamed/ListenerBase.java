/*
 * Abstract, empty base for Listener implementations; it adds no members.
 */
package unnamed;

public abstract class ListenerBase implements Listener {
}
