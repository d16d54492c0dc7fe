/*
 * Trace name; toString returns the tag without its HomeScreenFragment prefix.
 */
package app.tracing

data object HomeScreenOnCreateToEndOfOnViewCreated: TraceName(
    tag = "HomeScreenFragment.OnCreateToEndOfOnViewCreated"
) {
    override fun toString(): String = "OnCreateToEndOfOnViewCreated"
}
