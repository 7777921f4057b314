/*
 * A mutable holder for a value, a count, an enabled flag and x/y scale factors, with no logic.
 */
package unnamed;

public final class ValueCell {
    public Object value;
    public int count;
    public boolean enabled;
    public float scaleX;
    public float scaleY;
}
