/*
 * Continuation extended with cancel-wrapping, failure and success callbacks.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineCallback extends Continuation {

    DialogCancelListener wrapCoroutine(Object responseData, CancelHandler handler);

    boolean handleFailure(Throwable throwable);

    void onSuccess(Object data);

}
