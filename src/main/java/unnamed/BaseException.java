package unnamed;

/**
 * Checked exception that carries a message.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        // The message goes to Exception unchanged, and no cause is kept.
        super(message);
    }
}
