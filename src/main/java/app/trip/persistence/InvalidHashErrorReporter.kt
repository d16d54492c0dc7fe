/*
 * Logs trip errors named InvalidHashError to the ErrorReporter and, in handleErrors, also forwards
 * the whole error list to the TripErrorsCallback once logging finishes. Both public methods
 * swallow any failure through onErrorComplete, so their callers never receive an error.
 */
package app.trip.persistence

import app.trips.profile.TripError
import app.trips.profile.TripErrorsCallback
import app.trips.profile.filterByName
import com.ixlelia.lhgroupapp.core.repository.trip.InvalidHashError
import io.reactivex.rxjava3.core.Completable
import reporting.ErrorReporter

class InvalidHashErrorReporter(
    private val handleTripErrorPnrInteractor: TripErrorsCallback,
    private val errorReportLogger: ErrorReporter
) {

    /**
     * An empty list completes at once without calling the callback. Otherwise the callback's
     * Completable is created right here, but it is subscribed only after the logging step
     * completes.
     */
    fun handleErrors(errors: List<TripError>): Completable {
        if (errors.isEmpty()) {
            return Completable.complete()
        }
        return buildReportCompletable(errors)
            .andThen(handleTripErrorPnrInteractor.reportErrors(errors))
            .onErrorComplete()
    }

    fun reportErrors(errors: List<TripError>): Completable {
        if (errors.isEmpty()) {
            return Completable.complete()
        }
        return buildReportCompletable(errors).onErrorComplete()
    }

    // Logs every error named "InvalidHashError" to the error report logger
    private fun buildReportCompletable(errors: List<TripError>) = Completable.fromCallable {
        errors.filterByName("InvalidHashError").forEach { errorManagerItem ->
            errorReportLogger.logExceptionWithKeys(InvalidHashError(errorManagerItem))
        }
    }
}
