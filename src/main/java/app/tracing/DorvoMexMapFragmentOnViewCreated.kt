/*
 * Trace name; toString returns OnViewCreated while the tag keeps the prefix.
 */
package app.tracing

data object DorvoMexMapFragmentOnViewCreated: TraceName(
    tag = "DorvoMexMapFragment.ScreenRendering_onViewCreated"
) {
    override fun toString(): String = "OnViewCreated"
}
