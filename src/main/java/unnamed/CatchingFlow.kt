/*
 * Wraps an upstream flow so that an exception it throws during collection goes to onError, which
 * may emit replacement values downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CatchingFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val onError: suspend FlowCollector<Any?>.(Throwable) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch(onError).collect(collector)
    }
}
