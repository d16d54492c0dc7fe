package app.auth.pnr

import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import trips.sync.NotYetSyncMarker

/**
 * Signs in with a booking: the credentials are verified with the back end and the verified PNR is
 * stored, its trip marked as not yet synchronised so that the next data sync fetches it. A booking
 * that is already stored fails with AlreadyLoggedInException.
 */
class PnrAuthenticator(
    private val authRepository: AuthRepository,
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val authPnrDataSaver: AuthPnrDataSaver,
    private val notYetSyncMarker: NotYetSyncMarker,
) : ProfileBookingsSync {

    override fun syncPnr(authPnrData: Pnr): Completable =
        authPnrDataProvider.hasMatchingPnr(authPnrData)
            .flatMapCompletable { alreadyStored ->
                if (alreadyStored) {
                    Completable.error(AlreadyLoggedInException())
                } else {
                    authRepository.verifyPnr(authPnrData)
                        .flatMapCompletable { verified ->
                            // Marked before it is stored: storing the first booking signs in, which starts the sync.
                            notYetSyncMarker.markNotYetSynchronized(listOf(verified.bookingCode))
                                .andThen(authPnrDataSaver.saveAuthPnrData(verified))
                        }
                }
            }

    /**
     * One after another; bookings already stored are skipped, any other failure stops the rest.
     */
    override fun syncPnrs(pnrs: List<Pnr>): Completable =
        Completable.concat(pnrs.map { pnr ->
            syncPnr(pnr).onErrorResumeNext { error ->
                if (error is AlreadyLoggedInException) Completable.complete() else Completable.error(error)
            }
        })
}
