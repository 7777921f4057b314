package unnamed;

/**
 * Callback contract that signals the begin, end and completion of an operation.
 */
public interface CompletionCallback {
    void onBegin();
    void onEnd();
    void onComplete();
}
