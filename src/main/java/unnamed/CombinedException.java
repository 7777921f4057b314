package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Several errors raised together; the first is the cause, the others are attached as suppressed. */
public final class CombinedException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CombinedException(List<Throwable> exceptions) {
        // An empty list gives "0 exceptions occurred." and a null cause.
        super(exceptions.size() + " exceptions occurred.", exceptions.isEmpty() ? null : exceptions.get(0));
        // A copy, so later changes to the caller's list don't show here.
        this.exceptions = new ArrayList<>(exceptions);
        for (int i = 1; i < exceptions.size(); i++) {
            addSuppressed(exceptions.get(i));
        }
    }
}
