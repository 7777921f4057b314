/*
 * Wraps one mutable boolean in a serializable object whose text form is that value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder2 implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
