/*
 * Fetches the trips tied to the authenticated profile from PnrDataStore, logging any error to
 * SyncLogger before passing the same error on.
 */
package app.trip.persistence

import app.sync.SyncLogger
import app.trips.profile.TripsForProfile
import io.reactivex.rxjava3.core.Single
import pnr.provider.PnrDataStore

class ProfileTripsFetcher(
    private val profileTripsNetworkProvider: PnrDataStore,
    private val dataSyncEventTrigger: SyncLogger,
) : ProfileTripsSource {

    override fun fetchProfileTrips(): Single<TripsForProfile> =
        profileTripsNetworkProvider
            .observeAuthPnrData()
            .doOnError { throwable -> dataSyncEventTrigger.logException(throwable) }
            .onErrorResumeNext { error -> Single.error<TripsForProfile>(error) }
}
