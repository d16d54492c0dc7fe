package app.pnr

import app.trips.profile.ClearTripsUseCase
import auth.AuthActions
import io.reactivex.rxjava3.core.Completable

/**
 * Removes PNRs from the app: first from the stored PNR logins, then their trips together with the
 * trips' metadata. Both callers pass PNRs the back end no longer knows (or the one the user
 * removes), so all of them go in one call.
 */
class RemovePnrInteractor(
    private val authActions: AuthActions,
    private val clearTripsUseCase: ClearTripsUseCase,
) : PnrSearchGateway {

    override fun searchPnrs(pnrs: List<String>): Completable =
        authActions.removePnrs(pnrs)
            .andThen(clearTripsUseCase.clearTrips(pnrs))
}
