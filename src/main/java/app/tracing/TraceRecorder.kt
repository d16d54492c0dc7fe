package app.tracing

import io.reactivex.rxjava3.core.Completable

interface TraceRecorder {
    /**
     * waitForCompletion (keep the trace until stopTrace) defaults to false. The returned handle
     * takes attributes and metrics and stops the trace.
     */
    fun startTrace(
        traceName: TraceName,
        waitForCompletion: Boolean = false
    ): TraceHandle

    /**
     * Traces the block, as traceBlock does.
     */
    fun startTrace(traceName: TraceName, block: () -> Unit) = traceBlock(traceName, block)

    fun traceCompletable(
        completable: Completable,
        traceName: TraceName
    ): Completable

    fun putAttribute(traceName: TraceName, attributeName: TraceAttributeName, value: String)

    fun traceBlock(traceName: TraceName, block: () -> Unit)

    fun stopTrace(traceName: TraceName)
}
