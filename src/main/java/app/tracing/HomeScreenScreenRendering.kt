/*
 * Trace name; ScreenRendering toString is shared by other objects, and only the tag is distinct.
 */
package app.tracing

data object HomeScreenScreenRendering: TraceName(
    tag = "HomeScreenFragment.ScreenRendering"
) {
    override fun toString(): String = "ScreenRendering"
}
