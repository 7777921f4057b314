/*
 * Random source that sends every call to ThreadLocalRandom.current(), so each thread uses its own
 * generator and instances hold no state. Range rules follow ThreadLocalRandom. For example,
 * nextInt(5, 5) throws IllegalArgumentException because the bound must exceed the origin, and
 * nextDouble needs a positive bound.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomAdapter {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // Fails fast with an exception naming current(...) if the value is null.
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }

    @Override
    public double nextDouble(double from) {
        return ThreadLocalRandom.current().nextDouble(from);
    }

    @Override
    public int nextInt(int origin, int bound) {
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public long nextLong(long from) {
        return ThreadLocalRandom.current().nextLong(from);
    }

    @Override
    public long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }
}
