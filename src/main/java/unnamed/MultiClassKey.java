/*
 * Value key built from up to three classes. Equality and hash use all three, with third allowed to
 * be null, while first and second are dereferenced directly.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class cls = MultiClassKey.class;
        if (cls != o.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) o;
        if (!this.first.equals(multiClassKey.first)) {
            return false;
        }
        if (this.second.equals(multiClassKey.second) && DrawUtils.nullSafeEquals(this.third, multiClassKey.third)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: hashes 5 and 7 with a null third give (5*31+7)*31+0 = 5022.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The third class is left out of the text.
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    /**
     * Leaves all three fields null; first and second must be set before equals or hashCode, which
     * throw otherwise.
     */
    public MultiClassKey() {
    }
}
