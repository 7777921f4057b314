/*
 * Narrows SettableValue equality to ObjectWrapper instances and keeps the inherited hash code, so
 * equal objects still hash alike.
 */
package unnamed;

public final class ObjectWrapper extends SettableValue {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ObjectWrapper) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
