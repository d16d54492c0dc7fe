package events

import org.joda.time.DateTime

/**
 * What the data synchronization reports: the start and stop of a run, and the outcome for each
 * kind of data (bookings, boarding passes, onboard menus).
 */
sealed class SyncEvent {

    sealed class Booking : SyncEvent() {
        data class Synced(val lastUpdate: DateTime) : Booking()
        data class Failed(val error: Throwable) : Booking()
    }

    sealed class BoardingPass : SyncEvent() {
        data class Synced(val lastUpdate: DateTime) : BoardingPass()
        data class Failed(val error: Throwable) : BoardingPass()
    }

    sealed class OnboardMenu : SyncEvent() {
        data class Synced(val lastUpdate: DateTime) : OnboardMenu()
        data class Failed(val error: Throwable) : OnboardMenu()
    }

    data object SynchronizationStart : SyncEvent()

    data object SynchronizationStop : SyncEvent()
}
