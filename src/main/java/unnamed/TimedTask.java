/*
 * Abstract Runnable that stores a delay and a Logger2 target for subclasses to use in run.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public long delay;
    public Logger2 target;

    public TimedTask(long j, Logger2 l2) {
        this.delay = j;
        this.target = l2;
    }
}
