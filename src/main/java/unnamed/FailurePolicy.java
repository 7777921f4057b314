package unnamed;

/**
 * Decides whether a failure of the given job is taken on by this policy.
 */
public abstract class FailurePolicy {
    public final Callback2 job;

    public FailurePolicy(Callback2 job) {
        this.job = job;
    }

    public abstract boolean handlesFailure(Throwable error);
}
