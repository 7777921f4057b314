package unnamed;

/** A fill animation of the page indicator. */
public class RetryPolicy {
}
