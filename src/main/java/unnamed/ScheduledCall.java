package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument call to run later: the function and its arguments. */
public final class ScheduledCall {
    /**
     * Called with first, second and third in that order; all stay referenced until the call runs.
     */
    public final Function3 callback;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScheduledCall(Function3 callback, Object first, Object second, Object third) {
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
