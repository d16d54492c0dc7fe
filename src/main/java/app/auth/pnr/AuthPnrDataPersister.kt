package app.auth.pnr

import app.dispatch.DispatcherProvider
import app.pnr.Pnr
import auth.AuthActions
import auth.AuthState
import auth.action.AuthAction
import auth3.AuthProvider
import data.authpnr.AuthPnrMapper
import data.authpnr.AuthPnrRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the PNRs the user signed in with in the database. Storing a PNR while nobody is signed in
 * starts a PNR session; a profile or PNR session stays as it is.
 */
class AuthPnrDataPersister(
    private val pnrDao: AuthPnrRepository,
    private val pnrDbMapper: AuthPnrMapper,
    private val authStateStore: AuthProvider,
    private val coreSchedulers: DispatcherProvider,
) : AuthActions {

    /**
     * Removes every stored PNR; the auth state is left to the caller.
     */
    override fun logout(): Completable =
        pnrDao.clearAll()
            .subscribeOn(coreSchedulers.dbIO)

    override fun addPnr(authPnrData: Pnr): Completable =
        savePnr(authPnrData)

    override fun removePnrs(pnrs: List<String>): Completable =
        pnrDao.deleteByBookingCodes(pnrs)
            .subscribeOn(coreSchedulers.dbIO)

    /**
     * The database keeps one entry per booking code, so saving replaces the stored data.
     */
    override fun updatePnr(authPnrData: Pnr): Completable =
        savePnr(authPnrData)

    private fun savePnr(authPnrData: Pnr): Completable =
        pnrDao.save(pnrDbMapper.fromAuthPnrData(authPnrData))
            .subscribeOn(coreSchedulers.dbIO)
            .andThen(Completable.defer { startPnrSessionIfSignedOut() })

    private fun startPnrSessionIfSignedOut(): Completable =
        if (authStateStore.authState == AuthState.UNAUTHENTICATED) {
            authStateStore.performAuthAction(AuthAction.Pnr)
        } else {
            Completable.complete()
        }
}
