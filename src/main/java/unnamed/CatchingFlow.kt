package unnamed

class CatchingFlow(
    @JvmField val upstream: DataBundle,
    @JvmField val onError: ErrorHandler
) : DataBundle {
    override suspend fun collect(collector: DataCollector) {
        // An upstream error reaches onError with the collector. Normal completion skips onError.
        Logger3.catchErrors(upstream, collector)?.let { onError(collector, it) }
    }
}
