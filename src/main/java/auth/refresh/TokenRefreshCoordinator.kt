/*
 * Refreshes the access token only when TokenExpiryChecker reports it expired, and exposes the work
 * as a Completable. A refresh error that is a RefreshTokenException is passed to
 * RefreshTokenErrorHandler as a side effect and still reaches the subscriber.
 */
package auth.refresh

import app.session.OneIdTokenType
import app.oneid.interactor.OneIdRefreshTokenInteractor
import io.reactivex.rxjava3.core.Completable
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException

class TokenRefreshCoordinator(
    private val areOneIdTokensExpiredInteractor: TokenExpiryChecker,
    private val refreshOneIdTokensInteractor: OneIdRefreshTokenInteractor,
    private val onRefreshTokenErrorInteractor: RefreshTokenErrorHandler,
) {

    /**
     * ignoreElement drops the refreshed token value, so callers learn only success or failure.
     * doOnError observes the error without swallowing it.
     */
    private fun refreshTokens(): Completable =
        refreshOneIdTokensInteractor
            .refreshToken(OneIdTokenType.ONE_ID_ACCESS_TOKEN)
            .ignoreElement()
            .doOnError { error ->
                processRefreshError(error)
            }

    private fun refreshIfExpired(expired: Boolean): Completable =
        if (expired) {
            refreshTokens()
        } else {
            Completable.complete()
        }

    /**
     * A refresh call is made only when the expiry check reports expired. Otherwise `Completable.complete()` is
     * returned and no refresh is attempted.
     */
    fun refreshForSource(sourceUrl: String): Completable =
        areOneIdTokensExpiredInteractor.isTokenExpired(
            sourceUrl
        ).flatMapCompletable { expired ->
            refreshIfExpired(expired)
        }

    /**
     * Only refresh failures reach this method, because doOnError sits on refreshTokens. Errors
     * from the expiry check, and errors that are not RefreshTokenException, go to the subscriber
     * without calling the handler.
     */
    private fun processRefreshError(error: Throwable) {
        if (error is RefreshTokenException) {
            onRefreshTokenErrorInteractor.handleRefreshError(error)
        }
    }
}
