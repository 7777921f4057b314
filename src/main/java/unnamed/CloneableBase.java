/*
 * An empty abstract base whose only role is to declare Cloneable for its subclasses.
 */
package unnamed;

public abstract class CloneableBase implements Cloneable {
}
