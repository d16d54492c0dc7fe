/*
 * Adapts a Firebase Performance Trace to the app's TraceHandle interface, forwarding stop, metric
 * increments and attributes with each name's value string passed through unchanged.
 */
package modules

import app.tracing.TraceAttributeName
import app.tracing.TraceHandle
import app.tracing.TraceMetricName
import com.google.firebase.perf.metrics.Trace

class FirebaseTraceHandle(private val trace: Trace) : TraceHandle {

    override fun stop() {
        trace.stop()
    }

    override fun incrementMetric(metricName: TraceMetricName, value: Long) {
        trace.incrementMetric(metricName.value, value)
    }

    override fun putAttribute(attributeName: TraceAttributeName, value: String) {
        trace.putAttribute(attributeName.value, value)
    }
}
