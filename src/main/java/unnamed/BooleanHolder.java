/*
 * Immutable holder for one boolean, fixed at construction.
 */
package unnamed;

public final class BooleanHolder {
    public final boolean enabled;

    public BooleanHolder(boolean z) {
        this.enabled = z;
    }
}
