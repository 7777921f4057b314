package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A dispatcher that runs its tasks on another dispatcher (scheduler) with at most parallelism
 * workers at a time; each worker (TaskRunnable kind 15) drains the queue.
 */
public final class TaskQueue extends ContextDispatcher {
    public final ContextDispatcher scheduler;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger runningWorkers = new AtomicInteger();

    public TaskQueue(ContextDispatcher scheduler, int parallelism) {
        this.scheduler = scheduler;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // The task is queued before a worker slot is sought, so a worker that is giving its slot
        // back still sees it on the isEmpty recheck.
        queue.add(runnable);
        // When all slots are busy the task just waits, and a running worker's nextTask picks it
        // up.
        if (tryAllocateWorker()) {
            Runnable first = nextTask();
            // Another worker may have taken the task already. nextTask has then given this slot
            // back.
            if (first != null) {
                scheduler.dispatch(this, new TaskRunnable(15, this, first));
            }
        }
    }

    /** A continuation intercepted here resumes through dispatch, on this queue's workers. */
    @Override
    public Continuation interceptContinuation(Continuation continuation) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // Resuming goes through dispatch, so it counts against parallelism like any other
                // task.
                dispatch(continuation.getContext(), () -> continuation.resumeWith(result));
            }
        };
    }

    @Override
    public void releaseInterceptedContinuation(Continuation continuation) {
    }

    /**
     * CAS loop that never raises the count above parallelism. With parallelism 0 no worker is ever
     * allocated.
     */
    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers.get();
            if (running >= parallelism) {
                return false;
            }
            if (runningWorkers.compareAndSet(running, running + 1)) {
                return true;
            }
        }
    }

    /** The next queued task, or null after giving the worker slot back when the queue is empty. */
    public Runnable nextTask() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) {
                return next;
            }
            // The slot is released before the recheck so that a racing dispatch can claim it.
            // Otherwise a task could be stranded.
            runningWorkers.decrementAndGet();
            // A task queued while the slot was given back gets this worker again.
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return null;
            }
        }
    }
}
