package app.boundevent

/**
 * What happens to the bound a screen shows while it is open.
 */
sealed class BoundEvent {
    /** The bound is no longer among the stored trips (e.g. a sync removed its booking). */
    data object BoundRemoved : BoundEvent()
}
