package unnamed;

/**
 * Marker object for a number of slots.
 */
public final class SlotSentinel {
    /**
     * Number of slots this marker stands for, stored as given with no range check.
     */
    public final int slots;

    public SlotSentinel(int slots) {
        this.slots = slots;
    }

    @Override
    public String toString() {
        return "SlotSentinel(" + slots + ")";
    }
}
