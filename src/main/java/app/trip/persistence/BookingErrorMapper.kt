/*
 * Turns a list of trip errors into a Completable that fails with TripsFailedToRefreshException,
 * naming the PNRs of every error whose status code is not 404, and otherwise completes.
 */
package app.trip.persistence

import app.trips.profile.TripError
import app.trips.profile.excludeStatusCode
import app.trips.profile.pnrsOf
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import io.reactivex.rxjava3.core.Completable

class BookingErrorMapper {

    fun mapErrors(errorsList: List<TripError>): Completable =
        Completable.fromCallable {
            // 404 errors are dropped, so a list holding only not-found errors still completes.
            val pnrsWithNon404Errors = errorsList.excludeStatusCode(404)
            if (pnrsWithNon404Errors.isNotEmpty()) {
                throwRefreshFailure(pnrsWithNon404Errors)
            }
            Completable.complete()
        }

    private fun throwRefreshFailure(
        pnrsWithNon404Errors: List<TripError>
    ): Nothing =
        throw TripsFailedToRefreshException(pnrsWithNon404Errors.pnrsOf())
}
