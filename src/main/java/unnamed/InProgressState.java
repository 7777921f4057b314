/*
 * An AppUtils2 subtype whose only own behavior prints as IN_PROGRESS.
 */
package unnamed;

public final class InProgressState extends AppUtils2 {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
