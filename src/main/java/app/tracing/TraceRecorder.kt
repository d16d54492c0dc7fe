package app.tracing

import Oz.b_2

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
        completable: b_2,
        traceName: TraceName
    ): b_2

    fun putAttribute(traceName: TraceName, attributeName: TraceAttributeName, value: String)

    fun traceBlock(traceName: TraceName, block: () -> Unit)

    fun stopTrace(traceName: TraceName)
}
