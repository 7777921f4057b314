/*
 * Pairs a string key with a timestamp as a value for hash-based lookups. equals and hashCode both
 * combine the two fields, so two keys match only when both fields match.
 */
package unnamed;

public final class TimedKey {
    public final String key;
    public final Long timestamp;

    /**
     * The long is boxed, so timestamp is never null when built here. key must not be null, since
     * equals and hashCode call its methods directly.
     */
    public TimedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimedKey)) {
            return false;
        } else {
            TimedKey otherKey = (TimedKey) other;
            if (!this.key.equals(otherKey.key)) {
                return false;
            } else {
                Long ownTimestamp = this.timestamp;
                Long otherTimestamp = otherKey.timestamp;
                if (ownTimestamp != null) {
                    return ownTimestamp.equals(otherTimestamp);
                } else {
                    return otherTimestamp == null ? true : false;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        Long ownTimestamp = this.timestamp;
        int timestampHash = ownTimestamp != null ? ownTimestamp.hashCode() : 0;
        // Uses the usual multiplier of 31, and a null timestamp counts as 0.
        return keyHash * 31 + timestampHash;
    }
}
