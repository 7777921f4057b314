package unnamed;

/**
 * onResult may be called with any object; onFinished marks the end of the results.
 */
public interface ResultCallback {

    void onResult(Object obj);

    void onFinished();
}
