/*
 * Abstract value holder whose properties field starts as the default factory. Equality and hash
 * code both depend only on that field, so any two SettableValue instances with equal properties
 * are equal, even across subclasses.
 */
package unnamed;

import java.util.Objects;

public abstract class SettableValue implements Cloneable {
    public ResultFactory properties;

    public SettableValue() {
        properties = ResultFactories.DEFAULT;
    }

    @Override
    public final SettableValue clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same properties object.
            return (SettableValue) super.clone();
        } catch (CloneNotSupportedException e6) {
            throw new RuntimeException(e6);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SettableValue) {
            if (Objects.equals(this.properties, ((SettableValue) obj).properties)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        ResultFactory resultFactory = this.properties;
        // A null properties field hashes to 0, consistent with equals treating two null fields as
        // equal.
        if (resultFactory != null) {
            return resultFactory.hashCode();
        }
        return 0;
    }
}
