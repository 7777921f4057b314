/*
 * Kotlin three-argument function bound to a Mutex. When invoked, it returns an UnlockHandler for
 * the given lock owner, and the third argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.sync.Mutex;

public final class UnlockHandlerFactory extends Lambda implements Function3 {
    final  Mutex owner;

    public  UnlockHandlerFactory (Mutex owner)  {
        super(3);
        this.owner = owner;
    }

    /**
     * The first argument goes through FontListUtils.requireNull and is then dropped.
     */
    @Override
    public Object invoke(Object curReport, Object k, Object util) {
        FontListUtils.requireNull(curReport);
        return invoke((SelectFunction) null, k, util);
    }

    /**
     * select and result are unused here; each call creates a new UnlockHandler from the mutex and
     * lockOwner.
     */
    public final Function1 invoke(SelectFunction select, Object lockOwner, Object result) {
        return new UnlockHandler(owner, lockOwner);
    }
}
