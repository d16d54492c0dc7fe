/*
 * Decides whether the data sync error should be shown. If a successful booking sync has never
 * happened, the error is shown unless the latest failure is an EntryNotFoundException. Otherwise
 * it is shown only when the last sync is outdated and hasBoundInWindow reports true for a 48-hour
 * window. Each step is a Single chained with flatMap, so later checks run only when earlier
 * results call for them.
 */
package datasync.notification

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import sync.HasBookingSuccessfulSyncNeverHappenedInteractor
import sync.LastDataSyncDateInteractor
import app.flight.bounds.BoundsInWindowChecker

class ShouldShowDataSyncErrorInteractor(private val lastDataSyncDateInteractor: LastDataSyncDateInteractor,
                                        private val flightInteractor: BoundsInWindowChecker,
                                        private val hasBookingSuccessfulSyncNeverHappenedInteractor:
                                        HasBookingSuccessfulSyncNeverHappenedInteractor,
                                        private val hasBookingSyncEntryNotFoundError: BookingSyncEntryNotFoundChecker) {

    fun shouldShowDataSyncError(): Single<Boolean> {
        return observeNeverSynced()
            .flatMap { hasBookingSuccessfulSyncNeverHappened ->
                if (hasBookingSuccessfulSyncNeverHappened) {
                    // The result is negated: a never-synced booking whose failure is an
                    // entry-not-found error hides the error. Any other case shows it, including
                    // the checker's fallback false.
                    observeEntryNotFound()
                } else {
                    observeLastSyncOutdated()
                        .flatMap(SyncSourceSelector())
                }
            }
    }

    private fun observeNeverSynced() = hasBookingSuccessfulSyncNeverHappenedInteractor.hasSuccessfulSyncNeverHappened()

    private fun observeLastSyncOutdated() = lastDataSyncDateInteractor.isDataSyncOutdated()

    private fun observeFlightDataOutdated(): Single<Boolean> {
        return flightInteractor.hasBoundInWindow(FLIGHT_WINDOW_HOURS)
    }

    private fun observeEntryNotFound(): Single<Boolean> {
        return hasBookingSyncEntryNotFoundError.observeEntryNotFoundError().map(NegateBoolean)
    }

    private fun createFalseSingle(): Single<Boolean> {
        return Single.just(false)
    }

    private object NegateBoolean : Function<Boolean, Boolean> {

        override fun apply(it: Boolean): Boolean {
            return !it
        }
    }

    private inner class SyncSourceSelector : Function<Boolean, SingleSource<out Boolean>> {

        /**
         * Only an outdated last sync leads to the flight-window check; a sync that is still
         * current gives false without calling the flight checker.
         */
        override fun apply(t: Boolean): SingleSource<out Boolean> {
            return if (t) {
                observeFlightDataOutdated()
            } else {
                createFalseSingle()
            }
        }
    }

    companion object {

        const val FLIGHT_WINDOW_HOURS = 48
    }
}
