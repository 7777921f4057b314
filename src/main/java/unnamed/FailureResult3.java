/*
 * Wraps a failure's Throwable; toString prints its message and throws NullPointerException if
 * error is null.
 */
package unnamed;

public final class FailureResult3 extends AppUtils2 {
    public final Throwable error;
    
    public FailureResult3(final Throwable error) {
        super();
        this.error = error;
    }

    public final String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
