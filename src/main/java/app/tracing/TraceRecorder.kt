package app.tracing

import io.reactivex.rxjava3.core.Completable

interface TraceRecorder {
    /**
     * remember defaults to false. The returned handle takes attributes and metrics and stops the
     * trace.
     */
    fun start(
        traceName: TraceName,
        remember: Boolean = false
    ): TraceHandle

    fun traceCompletable(
        completable: Completable,
        traceName: TraceName
    ): Completable

    fun putAttribute(traceName: TraceName, attributeName: TraceAttributeName, value: String)

    fun traceBlock(traceName: TraceName, block: () -> Unit)

    fun stopTrace(traceName: TraceName)
}
