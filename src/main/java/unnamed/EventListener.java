/*
 * Marker interface that adds no members to Described.
 */
package unnamed;

public interface EventListener extends Described {
}
