/*
 * Holds a mutable value and a callback in public fields, both null until set.
 */
package unnamed;

public final class ValueHolder {
    public HolderCallback callback;
    public Object value;
}
