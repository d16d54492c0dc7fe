/*
 * Applies a sync result of fetched trips and per-PNR errors to local storage. Each public entry
 * point first hands the errors to InvalidHashErrorReporter. It then writes the trips, refreshes
 * shortcuts and marks the successful PNRs as synced at least once. Finally it fails with
 * TripsFailedToRefreshException if any non-404 error remains, logging either that failure or a
 * success message. synchronizeTrips replaces the stored trips, while
 * synchronizeTripsWithPartialErrors saves the trips together with the PNRs of non-404 errors.
 */
package app.trip.persistence

import app.booking3.Trip
import app.data.source.TripLocalSource
import app.shortcuts.ShortcutsUpdater
import app.sync.SyncLogger
import app.trips.profile.TripError
import app.trips.profile.pnrsExcludingStatusCode
import io.reactivex.rxjava3.core.Completable
import trips.sync.AtLeastOnceSyncMarker

class TripSyncCoordinator(
    private val tripErrorHandler: InvalidHashErrorReporter,
    private val tripRepository: TripLocalSource,
    private val tripMetadataSaver: AtLeastOnceSyncMarker,
    private val bookingErrorMapper: BookingErrorMapper,
    private val dataSyncEventTrigger: SyncLogger,
    private val shortcutsUpdater: ShortcutsUpdater,
) {

    fun synchronizeTrips(
        tripsList: List<Trip>,
        errorsList: List<TripError>
    ): Completable =
        tripErrorHandler
            .handleErrors(errorsList)
            .andThen(refreshTrips(tripsList, errorsList))

    fun synchronizeTripsWithPartialErrors(
        tripsList: List<Trip>,
        errorsList: List<TripError>
    ): Completable =
        tripErrorHandler
            .reportErrors(errorsList)
            .andThen(
                refreshTripsWithPartialErrors(tripsList, errorsList)
            )

    private fun refreshTrips(
        trips: List<Trip>,
        errorsList: List<TripError>
    ): Completable {
        val successfulPnrs = trips.map(Trip::pnr)

        // With no fetched trips, stored trips are left untouched, shortcuts are not refreshed and
        // no PNR is marked synced; only the error check runs.
        if (trips.isNotEmpty()) {
            return tripRepository
                .replaceTrips(trips)
                .concatWith(updateShortcuts())
                .andThen(saveSyncMetadata(successfulPnrs))
                .andThen(handleErrors(errorsList))
        }

        return handleErrors(errorsList)
    }

    private fun refreshTripsWithPartialErrors(
        trips: List<Trip>,
        errorsList: List<TripError>
    ): Completable {
        val successfulPnrs = trips.map(Trip::pnr)

        // Not-found PNRs are left out of the error list passed to saveTrips with the trips.
        val errorsExcludingNotFound = errorsList
            .pnrsExcludingStatusCode(404)

        return tripRepository
            .saveTrips(trips, errorsExcludingNotFound)
            .concatWith(updateShortcuts())
            .andThen(saveSyncMetadata(successfulPnrs))
            .andThen(handleErrors(errorsList))
    }

    /**
     * doOnError comes after notifyRefreshed, so it logs the failure raised by mapErrors, and the
     * success message is logged only when no non-404 error exists.
     */
    private fun handleErrors(errorsList: List<TripError>): Completable =
        bookingErrorMapper
            .mapErrors(errorsList)
            .andThen(notifyRefreshed())
            .doOnError(dataSyncEventTrigger::logException)

    private fun notifyRefreshed(): Completable = Completable
        .fromAction { dataSyncEventTrigger.logMessage("Successfully refreshed trips") }

    private fun updateShortcuts(): Completable =
        Completable.fromCallable {
            shortcutsUpdater.update()
        }

    private fun saveSyncMetadata(successfulPnrs: List<String>): Completable =
        tripMetadataSaver.markAtLeastOnce(successfulPnrs)
}
