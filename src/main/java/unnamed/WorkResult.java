package unnamed;

/** The outcome of a worker's run; a plain instance asks for the work to be retried later. */
public class WorkResult {
    @Override
    public String toString() {
        // A plain instance means retry, hence the text.
        return "Retry";
    }
}
