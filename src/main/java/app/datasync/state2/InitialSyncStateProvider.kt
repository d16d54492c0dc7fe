/*
 * Builds the starting FlightState by reading the last successful sync times of booking, boarding
 * pass and onboard menu. It then marks each one Pending from that time.
 */
package app.datasync.state2

import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import org.joda.time.DateTime
import sync.FlightState
import sync.SyncDataType
import sync.SyncStatePersister
import sync.SyncStatus

class InitialSyncStateProvider(
    private val syncStatePersister: SyncStatePersister,
    private val coreSchedulers: DispatcherProvider
) {

    fun loadState(): Single<FlightState> {
        // zip waits for all three reads. If any read fails, the whole load fails and no state is
        // built.
        return Single.zip(
            syncStatePersister.observeLastSuccess(SyncDataType.BOOKING),
            syncStatePersister.observeLastSuccess(SyncDataType.BOARDING_PASS),
            syncStatePersister.observeLastSuccess(SyncDataType.ONBOARD_MENU),
            Function3(::buildState)
        ).subscribeOn(coreSchedulers.diskIO)
    }

    /**
     * The onboard menu time fills the calteVio slot.
     */
    private fun buildState(
        bookingLastSuccess: DateTime,
        boardingPassLastSuccess: DateTime,
        calteVioLastSuccess: DateTime
    ): FlightState {
        return FlightState(
            booking = SyncStatus.Pending(bookingLastSuccess),
            boardingPass = SyncStatus.Pending(boardingPassLastSuccess),
            calteVio = SyncStatus.Pending(calteVioLastSuccess)
        )
    }
}
