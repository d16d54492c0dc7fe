/*
 * Picks which booking codes to mark as failed after a sync error. The two trip exceptions supply
 * their own codes, an HttpException flags every code without bookings, and any other error flags
 * none.
 */
package app.trips

import com.ixlelia.lhgroupapp.domain.exception.trip.TripsFailedToRefreshException
import com.ixlelia.lhgroupapp.domain.exception.trip.TripsNotFoundException

import retrofit2.HttpException

class AllFlightsErrorPnrsMapper {
    fun mapErrorPnrs(throwable: Throwable, pnrsWithoutBookings: List<String>): List<String> {
        return when (throwable) {
            is TripsFailedToRefreshException -> throwable.pnrs
            is TripsNotFoundException -> throwable.pnrs
            is HttpException -> pnrsWithoutBookings
            else -> emptyList()
        }
    }
}
