/*
 * Subtype of Callback2 that adds no members of its own.
 */
package unnamed;

public interface DelegatingCallback extends Callback2 {

}
