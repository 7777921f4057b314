/*
 * Failure variant of ResultState that carries the thrown error.
 */
package unnamed;

public final class ErrorResult extends ResultState {

    public final Throwable error;

    public ErrorResult(Throwable e) {
        this.error = e;
    }
}
