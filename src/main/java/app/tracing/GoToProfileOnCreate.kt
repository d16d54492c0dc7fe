/*
 * Trace name; toString returns OnCreate, shared with other objects, so only the tag tells them
 * apart.
 */
package app.tracing

data object GoToProfileOnCreate: TraceName(
    tag = "GoToProfileFragment.ScreenRendering_onCreate"
) {
    override fun toString(): String = "OnCreate"
}
