package unnamed;

/** Told when a piece of work has run past its time limit. */
public interface WorkFutureRef {
}
