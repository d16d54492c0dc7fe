package auth.refresh

import app.session.OneIdTokenType
import app.oneid.interactor.OneIdRefreshTokenInteractor
import Oz.b_2
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException

class TokenRefreshCoordinator(
    private val areOneIdTokensExpiredInteractor: TokenExpiryChecker,
    private val refreshOneIdTokensInteractor: OneIdRefreshTokenInteractor,
    private val onRefreshTokenErrorInteractor: RefreshTokenErrorHandler,
) {

    private fun refreshTokens(): b_2 =
        refreshOneIdTokensInteractor
            .refreshToken(OneIdTokenType.ONE_ID_ACCESS_TOKEN)
            .r()
            .t { error ->
                processRefreshError(error)
            }

    private fun refreshIfExpired(expired: Boolean): b_2 =
        if (expired) {
            refreshTokens()
        } else {
            b_2.l()
        }

    /**
     * A refresh call is made only when the expiry check reports expired. Otherwise `b_2.l()` is
     * returned and no refresh is attempted.
     */
    fun refreshForSource(sourceUrl: String): b_2 =
        areOneIdTokensExpiredInteractor.isTokenExpired(
            sourceUrl
        ).n { expired ->
            refreshIfExpired(expired)
        }

    /**
     * Only `RefreshTokenException` reaches the error handler. Any other refresh error gets no
     * handling here.
     */
    private fun processRefreshError(error: Throwable) {
        if (error is RefreshTokenException) {
            onRefreshTokenErrorInteractor.handleRefreshError(error)
        }
    }
}
