/*
 * Trace name; toString ScreenRendering matches other screens, but the tag differs.
 */
package app.tracing

data object GoToProfileScreenRendering: TraceName(
    tag = "GoToProfileFragment.ScreenRendering"
) {
    override fun toString(): String = "ScreenRendering"
}
