/*
 * Unchecked exception the app can throw with or without a message; being final, it cannot be
 * subclassed.
 */
package unnamed;

final public class AppRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    public AppRuntimeException() {

    }

    public AppRuntimeException(String message) {
        super(message);
    }
}
