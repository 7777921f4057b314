/*
 * Empty interface with no methods, usable only as a type tag.
 */
package unnamed;

public interface Marker2 {
}
