/*
 * Abstract subtype of Analytics that adds no members of its own.
 */
package unnamed;

public abstract class BaseMediaRecord extends Analytics {
}
