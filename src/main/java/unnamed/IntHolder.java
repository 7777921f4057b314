/*
 * Mutable holder for one int, which starts at zero.
 */
package unnamed;

public final class IntHolder {
    public int value;
}
