/*
 * Trace name; toString returns OnStartActivity, while the tag keeps the fragment prefix.
 */
package app.tracing

data object DorvoMexMapOnStartActivity: TraceName(
    tag = "DorvoMexMapFragment_onStartActivity"
) {
    override fun toString(): String = "OnStartActivity"
}
