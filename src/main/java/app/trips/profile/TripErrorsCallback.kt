/*
 * Contract for reporting a batch of trip errors, with completion signalled through a Completable.
 */
package app.trips.profile

import io.reactivex.rxjava3.core.Completable

interface TripErrorsCallback {

    fun reportErrors(errors: List<TripError>): Completable
}
