/*
 * Value object for one list change, compared by type, both positions and payload. A move between
 * neighbouring positions matches its reverse. The type is an int that cmdToString maps to a short
 * label for debug output.
 */
package unnamed;

/**
 * List update operation: its type, start position, count and payload.
 */
public final class ListUpdateOp {
    /**
     * Codes 1, 2, 4 and 8 are the ones cmdToString names, each a single bit.
     */
    public int opType;
    public int fromPos;
    public int toPos;
    public Object payload;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
           return true;
        }

        if (!(o instanceof ListUpdateOp)) {
           return false;
        }

        ListUpdateOp other = (ListUpdateOp) o;

        if (opType != other.opType) {
           return false;
        }

        // a move between neighbouring positions equals the reversed move
        if (opType == 8 && Math.abs(toPos - fromPos) == 1) {
            // For example mv 3→4 equals mv 4→3; this early true skips the payload comparison.
            if (toPos == other.fromPos && fromPos == other.toPos) {
               return true;
            }
        }

        if (toPos != other.toPos) {
           return false;
        }

        if (fromPos != other.fromPos) {
           return false;
        }

        // Payloads compare with equals, and two null payloads count as equal.
        if (payload != null ? !payload.equals(other.payload) : other.payload != null) {
           return false;
        }

        return true;

    }

    @Override
    public int hashCode() {
        int result;
        // The payload is left out; for example opType 1, fromPos 2, toPos 3 gives 1*31+2 = 33,
        // then 33*31+3 = 1026.
        result = opType;
        result = 31 * result + fromPos;
        result = 31 * result + toPos;
        return result;
    }

    @Override
    public String toString() {
        // Starts with the identity hash in hex, so two equal operations still print as distinct
        // objects.
        return Integer.toHexString(System.identityHashCode(this)) +
                "[" + cmdToString() + ",s:" + fromPos + "c:" + toPos + ",p:" + payload + "]";
    }

    private String cmdToString() {
        switch (opType) {
            case 1:
                return "add";
            case 2:
                return "rm";
            case 4:
                return "up";
            case 8:
                return "mv";
            default:
                return "??";
        }
    }
}
