/*
 * Supplies the trips for the current profile as a single asynchronous result.
 */
package app.trip.persistence

import app.trips.profile.TripsForProfile
import io.reactivex.rxjava3.core.Single

interface ProfileTripsSource {

    fun fetchProfileTrips(): Single<TripsForProfile>
}
