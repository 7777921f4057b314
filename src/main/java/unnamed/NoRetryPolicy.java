/*
 * FailurePolicy whose handlesFailure returns false for every error, null included.
 */
package unnamed;

public final class NoRetryPolicy extends FailurePolicy {
    public NoRetryPolicy(Callback2 callback2) {
        super(callback2);
    }

    @Override
    public final boolean handlesFailure(Throwable error) {
        return false;
    }
}
