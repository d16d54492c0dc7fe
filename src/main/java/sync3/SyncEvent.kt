package sync3

import app.timeinterval.TimeInterval

/**
 * A decision about the periodic background data sync: schedule it at the given interval, or
 * cancel it.
 */
sealed class SyncEvent {

    data class Schedule(val interval: TimeInterval) : SyncEvent()

    data object Cancel : SyncEvent()
}
