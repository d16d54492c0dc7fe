/*
 * Trace name; toString OnCreate is not unique, but the tag distinguishes it.
 */
package app.tracing

data object HomeScreenOnCreate: TraceName(
    tag = "HomeScreenFragment.ScreenRendering_onCreate"
) {
    override fun toString(): String = "OnCreate"
}
