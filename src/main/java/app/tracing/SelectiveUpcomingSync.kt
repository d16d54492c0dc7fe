/*
 * Trace name object; data object toString prints SelectiveUpcomingSync.
 */
package app.tracing

data object SelectiveUpcomingSync: TraceName(
    tag = "Synchronization.SelectiveUpcoming"
)
