/*
 * Tests a message object together with a Marker, returning a boolean.
 */
package unnamed;

public interface ObjectFilter {
    boolean test(Object messageObj, Marker marker);
}
