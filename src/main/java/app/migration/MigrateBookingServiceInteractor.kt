package app.migration

import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import auth.AuthActions
import auth.AuthRepository
import auth.AuthState
import io.reactivex.rxjava3.core.Completable

/**
 * Moves the stored bookings onto the booking verification service: a booking stored before it was
 * verified there still has an empty hash, so it is verified now and stored again with the result.
 */
class MigrateBookingServiceInteractor(
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val authenticateManager: AuthRepository,
    private val persister: AuthActions,
) {

    /**
     * Without a signed-in user there are no bookings to migrate. The bookings are migrated one after
     * another; a failing one keeps its stored data and stops the rest until the next synchronization.
     */
    fun migrate(authState: AuthState): Completable {
        if (authState == AuthState.UNAUTHENTICATED) return Completable.complete()
        return authPnrDataProvider.getAllPnrData()
            .first(emptyList())
            .map { pnrs -> pnrs.filter { it.hash.isEmpty() } }
            .flatMapCompletable { unverified -> Completable.concat(unverified.map { migratePnr(it) }) }
    }

    /**
     * As when a stored booking is re-authenticated: the old entry is removed only once the
     * verification succeeded, then the verified data is stored.
     */
    private fun migratePnr(pnr: Pnr): Completable =
        authenticateManager.verifyPnr(pnr)
            .flatMapCompletable { verified ->
                persister.removePnrs(listOf(pnr.bookingCode))
                    .andThen(persister.updatePnr(verified))
            }
}
