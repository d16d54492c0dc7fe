/*
 * Checks that the trip list and the bound list are both empty by taking the first emission of each
 * and pairing them with Single.zip. If either list holds items, a MessageException carrying both
 * sizes goes to the error reporter. The returned Completable always completes, because
 * onErrorComplete swallows errors from either source.
 */
package app.trips3

import app.flight.bounds.GetBoundsInteractor
import app.trips.profile.GetTripsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import reporting.ErrorReporter

class TripBoundsChecker(
    private val retrieveAllTripsInteractor: GetTripsUseCase,
    private val getBoundsInteractor: GetBoundsInteractor,
    private val errorReportLogger: ErrorReporter
) {

    fun checkConsistency() : Completable {
        val tripObservable = retrieveAllTripsInteractor.loadTrips().firstOrError()
        val boundObservable = getBoundsInteractor.getAllBounds().firstOrError()
        return Single.zip(
            tripObservable,
            boundObservable
        ) { trips, bounds -> Pair(trips, bounds) }
            .doOnSuccess { (trips, bounds) ->
                if (!trips.isEmpty() || !bounds.isEmpty()) {
                    // For example, 0 trips and 2 bounds report "Trip size: 0, bounds: 2". The
                    // report is only logged and never fails the Completable.
                    val error =
                        MessageException("Lists are supposed to be empty, but are not. Trip size: ${trips.size}, bounds: ${bounds.size}")
                    errorReportLogger.logException(error)
                }
            }
            .ignoreElement()
            .onErrorComplete()
    }
}
