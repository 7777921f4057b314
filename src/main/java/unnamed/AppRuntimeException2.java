/*
 * Unchecked exception that only carries a message, passed straight to RuntimeException.
 */
package unnamed;

public class AppRuntimeException2 extends RuntimeException {

    public AppRuntimeException2(String string) {
        super(string);
    }
}
