/*
 * An event loop whose getThread returns the thread it was given at construction.
 */
package unnamed;

public final class ThreadWrapper extends EventLoopBase {

    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
