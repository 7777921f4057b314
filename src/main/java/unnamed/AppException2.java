package unnamed;

/**
 * <P>Class Name : AppException2</P>
 * <P>This class is responsible to controlling the functionalities of Custom Exception.</P>
 */
public final class AppException2 extends RuntimeException {
    /**
     * Default constructor
     */
    public AppException2() {
        // Both the message and the cause stay null here.
        super();
    }

    /**
     * Public Constructor of AppException2 class
     *
     * @param detailMessage -Exception Message
     * @param throwable     -Throwable of the actual Throwable that was thrown
     */
    public AppException2(String detailMessage, Throwable throwable) {
        // Keeps the original throwable as the cause, so its stack trace prints after this one.
        super(detailMessage, throwable);
    }

    /**
     * Public Constructor of AppException2 class
     *
     * @param detailMessage -Exception Message
     */
    public AppException2(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Public Constructor of AppException2 class
     *
     * @param throwable -Throwable of the actual Throwable that was thrown
     */
    public AppException2(Throwable throwable) {
        // With only a cause, the detail message becomes the cause's toString, or null for a null
        // cause.
        super(throwable);
    }
}
