package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality defers to Intrinsics.areEqual on the wrapped strings, while hashing calls value.hashCode
 * directly, so value must be non-null before the key is hashed.
 */
public final class StringKey {
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StringKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((StringKey) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
