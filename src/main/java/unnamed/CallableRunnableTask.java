/*
 * Adapts a wrapped Runnable to Callable: call records the current thread as runner, runs it, then
 * marks the task FINISHED through lazySet and clears runner, even when run throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableRunnableTask extends BaseFutureTask implements Callable {

    private static final long serialVersionUID = 1811839108042568751L;

    public CallableRunnableTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Void call() {

        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(FINISHED);
            runner = null;
        }
        return null;
    }


}
