package app.boardingpass

import app.auth.AuthPnrDataProvider
import app.data.source.TripLocalSource
import auth.AuthState
import boardingpass.BoardingPassRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Synchronizes the boarding passes of the signed-in user's bookings with the stored trips, after
 * the trips themselves were synchronized. Without a signed-in user there is nothing to synchronize.
 */
class RefreshBoardingPassesInteractor(
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val tripRepository: TripLocalSource,
    private val boardingPassRepository: BoardingPassRepository,
) {

    fun synchronize(authState: AuthState): Completable =
        when (authState) {
            AuthState.PNR, AuthState.PROFILE ->
                Single.zip(
                    authPnrDataProvider.getAllPnrData().first(emptyList()),
                    tripRepository.observeStoredTrips().first(emptyList()),
                    BiFunction { pnrs, trips -> pnrs to trips }
                ).flatMapCompletable { (pnrs, trips) ->
                    boardingPassRepository.syncBoardingPasses(pnrs, trips)
                }

            AuthState.UNAUTHENTICATED -> Completable.complete()
        }
}
