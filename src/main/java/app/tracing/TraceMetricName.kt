/*
 * Metric keys for TraceHandle.incrementMetric; value holds each string name.
 */
package app.tracing

enum class TraceMetricName(val value: String) {
    SUCCESSFUL_UPDATED_TRUE("successful_updated_true"),
    SUCCESSFUL_UPDATED_FALSE("successful_updated_false"),
    UPDATE_FAILED("update_failed")
}
