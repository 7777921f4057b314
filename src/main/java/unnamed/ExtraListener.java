/*
 * Marker interface that adds no members beyond those of Described.
 */
package unnamed;

public interface ExtraListener extends Described {
}
