/*
 * Trace name whose toString returns only OnCreate, unlike the tag.
 */
package app.tracing

data object DorvoMexMapFragmentOnCreate: TraceName(
    tag = "DorvoMexMapFragment.ScreenRendering_onCreate"
) {
    override fun toString(): String = "OnCreate"
}
