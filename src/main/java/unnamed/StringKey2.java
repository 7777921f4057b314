/*
 * Immutable string-backed key with value equality: two keys are equal when their strings are
 * equal, whichever instance created them. Two shared instances are kept as constants, and toString
 * returns the raw string. A null value makes equals and hashCode throw.
 */
package unnamed;

public final class StringKey2 {
    public static final StringKey2 TABLE_DIRECTORY = new StringKey2("tableDirectory");
    public static final StringKey2 NAME = new StringKey2("name");
    public final String value;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey2)) {
            return false;
        }
        StringKey2 that = (StringKey2) obj;
        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    public StringKey2(String value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return value;
    }
}
