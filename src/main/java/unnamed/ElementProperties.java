/*
 * Mutable holder of an element's style, name, count, alpha, scale and time values, duplicated with
 * clone.
 */
package unnamed;

import java.util.Date;

public final class ElementProperties implements Cloneable {
    public StyleSpec style;
    public String name;
    public int count;
    public float alpha;
    public double scaleX;
    public double scaleY;
    public Date createdAt;
    public long lastModified;
    public long timestamp;

    @Override
    public final Object clone() {
        try {
            // Fields are copied shallowly, so the copy shares this object's StyleSpec and Date
            // instances.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
