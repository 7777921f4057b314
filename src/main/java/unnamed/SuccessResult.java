/*
 * Result marker whose text form is always the constant SUCCESS.
 */
package unnamed;

public final class SuccessResult extends AppUtils2 {

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
