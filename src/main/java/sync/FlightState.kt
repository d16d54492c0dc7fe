package sync

import org.joda.time.DateTime

/**
 * The synchronization state of the app's data: one status each for bookings, boarding passes and
 * onboard menus (calteVio).
 */
data class FlightState(
    val booking: SyncStatus,
    val boardingPass: SyncStatus,
    val calteVio: SyncStatus,
) {
    private val parts: List<SyncStatus>
        get() = listOf(booking, boardingPass, calteVio)

    /**
     * True while any part is still syncing.
     */
    val isInProgress: Boolean
        get() = parts.any { it is SyncStatus.Pending }

    /**
     * True when every part has synced.
     */
    val isSynced: Boolean
        get() = parts.all { it is SyncStatus.Synced }

    /**
     * The oldest of the parts' last updates: the time up to which all of the data is current.
     */
    val lastUpdate: DateTime
        get() = parts.minOf { it.lastUpdate }

    companion object {
        /**
         * The state before anything was loaded: every part never synced.
         */
        @JvmStatic
        fun empty(): FlightState = FlightState(
            booking = SyncStatus.NEVER_SYNCED,
            boardingPass = SyncStatus.NEVER_SYNCED,
            calteVio = SyncStatus.NEVER_SYNCED,
        )
    }
}
