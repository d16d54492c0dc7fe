/*
 * Logs out in strict order: the repository logout, subscribed on coreSchedulers.networkIO, then
 * clearing the session, then removing the DPoP keys. Each andThen starts the next step only after
 * the previous one completes, so an error stops the chain before the later steps.
 */
package app.oneid.interactor

import app.auth.AuthRepository
import app.dispatch.DispatcherProvider
import app.dpop.DPopHeaderProvider
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

class LogoutOneIdProfileInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val oneIdTokensRepository: AuthRepository,
    private val dPopRepository: DPopHeaderProvider,
) {
    private fun clearTokens(): Completable =
        oneIdTokensRepository.clearSession()
            .andThen(clearDPopECKeyPair())

    /**
     * rxCompletable runs the suspend call only when the chain reaches it.
     */
    private fun clearDPopECKeyPair(): Completable =
        rxCompletable { dPopRepository.clearDPopKeys() }

    fun logout(): Completable =
        oneIdTokensRepository.logout()
            .subscribeOn(coreSchedulers.networkIO)
            .andThen(clearTokens())
}
