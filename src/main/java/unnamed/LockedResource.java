/*
 * Wraps an ImageBuffer so that recycling can be put off while the wrapper is locked. recycle marks
 * the wrapper recycled. The wrapped buffer is recycled, and this wrapper released to the shared
 * pool, only when it is not locked; otherwise that waits until unlock. Both unlock and recycle are
 * synchronized on the instance, and the remaining calls pass through to the wrapped buffer.
 */
package unnamed;

public final class LockedResource implements ImageBuffer, Resource {

    public static final AnimationContext pool = AppUtils2.createSized(
            20, new ArrayPoolConfig(26));

    public final StateVerifier stateVerifier = new StateVerifier();
    public ImageBuffer wrapped;
    public boolean isLocked;
    public boolean isRecycled;

    @Override
    public final Class getResourceClass() {
        return wrapped.getResourceClass();
    }

    @Override
    public final StateVerifier getStateVerifier() {
        return stateVerifier;
    }

    /**
     * Throws if the wrapper is not locked. If recycle was requested while it was locked, that
     * recycle runs now.
     */
    public final synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public final int getSize() {
        return wrapped.getSize();
    }

    @Override
    public final Object get() {
        return wrapped.get();
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            wrapped.recycle();
            // wrapped is cleared before the wrapper goes back to the pool, so get, getSize and
            // getResourceClass fail until a new buffer is assigned.
            wrapped = null;
            pool.release(this);
        }
    }
}
