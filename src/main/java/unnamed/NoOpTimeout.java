/*
 * Timeout whose setters return itself without storing any value and whose throwIfReached does
 * nothing, so these methods impose no limit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout
{

    public NoOpTimeout()
    {
    }

    @Override
    public final Timeout timeout(long l)
    {
        return this;
    }

    @Override
    public final void throwIfReached()
    {
    }

    @Override
    public final Timeout deadline(long l, TimeUnit timeunit)
    {
        return this;
    }
}
