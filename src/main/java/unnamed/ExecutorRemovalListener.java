/*
 * Guava cache removal listener that passes each removal notification to the wrapped listener
 * through the given executor. The delegate therefore runs wherever the executor schedules it,
 * rather than inside the call that removed the entry.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener<K, V> implements RemovalListener<K, V> {
    public final Executor executor;
    public final RemovalListener<K, V> listener;

    public ExecutorRemovalListener(RemovalListener<K, V> removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override // com.google.common.cache.RemovalListener
    public final void onRemoval(RemovalNotification<K, V> removalNotification) {
        this.executor.execute(() -> this.listener.onRemoval(removalNotification));
    }
}
