/*
 * Trace name; toString OnCreateToEndOfOnBoundView drops the GoToProfileFragment prefix.
 */
package app.tracing

data object GoToProfileOnCreateToEndOfOnBoundView: TraceName(
    tag = "GoToProfileFragment.OnCreateToEndOfOnBoundView"
) {
    override fun toString(): String = "OnCreateToEndOfOnBoundView"
}
