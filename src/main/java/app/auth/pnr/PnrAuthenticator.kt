package app.auth.pnr

import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import auth.AuthRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Signs in with a booking: the credentials are verified with the back end and the verified PNR is
 * stored. A booking that is already stored fails with AlreadyLoggedInException.
 */
class PnrAuthenticator(
    private val authRepository: AuthRepository,
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val authPnrDataSaver: AuthPnrDataSaver,
) : ProfileBookingsSync {

    override fun syncPnr(authPnrData: Pnr): Completable =
        authPnrDataProvider.hasMatchingPnr(authPnrData)
            .flatMapCompletable { alreadyStored ->
                if (alreadyStored) {
                    Completable.error(AlreadyLoggedInException())
                } else {
                    authRepository.verifyPnr(authPnrData)
                        .flatMapCompletable(authPnrDataSaver::saveAuthPnrData)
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
