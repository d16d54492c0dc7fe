/*
 * Handle returned by TraceRecorder.startTrace; incrementMetric adds 1 unless given another value.
 */
package app.tracing

interface TraceHandle {
    fun putAttribute(attributeName: TraceAttributeName, value: String)

    fun incrementMetric(metricName: TraceMetricName, value: Long = 1)

    fun stop()
}
