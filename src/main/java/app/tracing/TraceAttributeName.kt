/*
 * Attribute keys for TraceHandle.putAttribute; value holds the string key.
 */
package app.tracing

enum class TraceAttributeName(val value: String) {
    UPDATE("update")
}
