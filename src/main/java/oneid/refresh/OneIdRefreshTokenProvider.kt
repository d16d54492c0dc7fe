package oneid.refresh

import Oz.s_2
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdEmptyRefreshToken
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.login.profile.oneid.refresh.OneIdExpiredRefreshToken
import logging.ErrorReportLogger
import app.session.OneIdTokensStore
import auth.tokens.RefreshToken
import time.CurrentTimestampProvider

class OneIdRefreshTokenProvider(
    private val oneIdTokensStore: OneIdTokensStore,
    private val currentTimestampProvider: CurrentTimestampProvider,
    private val errorReportLogger: ErrorReportLogger,
) {

    private fun RefreshToken.isExpiredNow(): Boolean = isExpired(currentTimestampProvider.currentTimestamp())

    private fun emptyRefreshTokenError(): s_2<RefreshToken> = s_2.k(OneIdEmptyRefreshToken())

    private fun expiredRefreshTokenError(refreshToken: RefreshToken): s_2<RefreshToken> =
        s_2.k(OneIdExpiredRefreshToken(refreshToken))

    /**
     * Returns the stored token as is, without the destroyed, expired or empty checks.
     */
    fun getRefreshToken(): s_2<RefreshToken> = oneIdTokensStore.getRefreshToken()

    /**
     * Checks run in order, so a token that is both destroyed and expired reports
     * SoftRefreshTokenException, and an expired empty token reports expiry rather than emptiness.
     */
    fun getValidRefreshToken(): s_2<RefreshToken> =
        oneIdTokensStore.getRefreshToken().m { refreshToken: RefreshToken ->
            when {
                refreshToken.isDestroyed() ->
                    s_2.k<RefreshToken>(SoftRefreshTokenException(Throwable("refreshToken destroyed after 401")))
                refreshToken.isExpiredNow() -> expiredRefreshTokenError(refreshToken)
                refreshToken.isEmpty() -> emptyRefreshTokenError()
                else -> s_2.s(refreshToken)
            }
        }.h { errorReportLogger.logError(it) }
}
