package app.trip.network

import app.pnr.Pnr
import app.trips.profile.TripsWithErrors
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the trips of several PNRs in one request; PNRs that fail come back as errors beside
 * the trips.
 */
interface MultiplePnrsTripsNetworkProvider {
    fun fetchTrips(pnrs: List<Pnr>): Single<TripsWithErrors>
}
