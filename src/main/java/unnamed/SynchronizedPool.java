/*
 * Object pool whose acquire and release both run under one private lock, so threads sharing the
 * pool take turns on SimplePool's internal array. Release rejects a null instance before taking
 * the lock.
 */
package unnamed;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(Object instance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "instance");
        boolean released;
        synchronized(this.lock) {
            released = super.release(instance);
        }

        return released;
    }

    @Override
    public final Object acquire() {
        Object instance;
        synchronized(this.lock) {
            instance = super.acquire();
        }

        return instance;
    }
}
