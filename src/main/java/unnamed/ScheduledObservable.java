/*
 * For each subscriber, wraps it in a SubscriberEmitter and calls onSubscribe before anything is
 * scheduled. It then schedules a TaskRunnable on the Scheduler and keeps the returned handle on
 * the emitter.
 */
package unnamed;

public final class ScheduledObservable extends ObservableBase {

    public final Scheduler source;

    public ScheduledObservable(ObservableBase parent, Scheduler context) {
        super(parent);
        this.source = context;
    }

    @Override
    public final void subscribeActual(SubscriberCallback s) {
        SubscriberEmitter emitter = new SubscriberEmitter(s);
        s.onSubscribe(emitter);

        TaskRunnable task = new TaskRunnable(25, this, emitter);
        emitter.setDisposable(source.scheduleDirect(task));
    }
}
