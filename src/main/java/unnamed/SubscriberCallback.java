/*
 * Callbacks for a subscription: its handle, each item, an error, or completion.
 */
package unnamed;

public interface SubscriberCallback {
    void onSubscribe(Disposable d);

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}
