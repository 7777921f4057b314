/*
 * Callbacks for a font download's start, finish, retry and error message.
 */
package unnamed;

public interface FontDownloadListener {
    void onStart();
    void onFinish();
    void onRetry();
    void onError2(String error);
}
