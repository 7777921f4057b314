/*
 * A mutable pair whose equality, hashing and printing all allow either slot to be null.
 */
package unnamed;

/**
 * A pair of two objects, either of which may be null.
 */
public final class ObjectPair {
    public Object first;
    public Object second;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ObjectPair)) return false;

        ObjectPair p = (ObjectPair) o;
        // Two pairs are equal only when, in each slot, both values are null or both are equal by
        // equals. For example, (a,null) is not equal to (a,b).
        return (first == null && p.first != null) || (first != null && p.first == null) || (first != null && !first.equals(p.first))
                || (second == null && p.second != null) || (second != null && p.second == null) || (second != null && !second.equals(p.second)) ? false : true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        int hash1 = 0;
        if (first != null) hash = first.hashCode();
        if (second != null) hash1 = second.hashCode();
        // When second is null the hash is just the first's hash, and (null,null) hashes to 0.
        // Otherwise it is first*31+second, so Integer 2 and 3 give 65.
        return second != null ? hash * 31 + hash1 : hash;
    }

    @Override
    public final String toString() {
        // Null slots print as NULL, for example (a, NULL).
        return new StringBuilder().append("(")
                .append((first == null) ? "NULL" : first.toString())
                .append(", ")
                .append((second == null) ? "NULL" : second.toString())
                .append(")").toString();
    }
}
