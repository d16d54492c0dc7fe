/*
 * Trace name; with no toString override, it prints FullProfileSync.
 */
package app.tracing

data object FullProfileSync: TraceName(
    tag = "Synchronization.FullProfile"
)
