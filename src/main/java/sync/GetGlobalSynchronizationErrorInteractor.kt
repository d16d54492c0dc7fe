package sync

/**
 * Picks the error that stands for the whole synchronization: the one of the first failed part,
 * in the order bookings, boarding passes, onboard menus; null when no part failed.
 */
class GetGlobalSynchronizationErrorInteractor {

    fun getError(state: FlightState): Throwable? =
        listOf(state.booking, state.boardingPass, state.calteVio)
            .filterIsInstance<SyncStatus.Failed>()
            .firstOrNull()
            ?.throwable
}
