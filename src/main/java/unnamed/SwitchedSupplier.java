/*
 * A Guava Supplier whose kind, fixed at construction, picks what get returns: an id from the
 * session manager's default generator, a new DefaultLoadControl, a new non-fair ReentrantLock or a
 * new ReentrantReadWriteLock.
 */
package unnamed;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;

import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SwitchedSupplier implements Supplier
{
    public final int kind;

    public SwitchedSupplier(final int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object get()
    {
        switch (kind)
        {
            case 0:
                return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
            case 1:
                return new DefaultLoadControl();
            case 2:
                return new ReentrantLock(false);
            // Any kind other than 0, 1 or 2 gives the read-write lock.
            default:
                return new ReentrantReadWriteLock();
        }
    }
}
