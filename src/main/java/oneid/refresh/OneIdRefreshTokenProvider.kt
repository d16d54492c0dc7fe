/*
 * Reads the stored refresh token from OneIdTokensStore, and in getValidRefreshToken turns unusable
 * tokens into errors. The checks run in order: a never-expiring token fails with
 * SoftRefreshTokenException, then an expired token fails, then an empty one. Only a token that
 * passes all three is emitted, and every error on that path goes to the error reporter before the
 * subscriber. getRefreshToken returns the stored token with no checks.
 */
package oneid.refresh

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdEmptyRefreshToken
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.login.profile.oneid.refresh.OneIdExpiredRefreshToken
import reporting.ErrorReporter
import app.session.OneIdTokensStore
import auth.tokens.RefreshToken
import time.CurrentTimestampProvider

class OneIdRefreshTokenProvider(
    private val oneIdTokensStore: OneIdTokensStore,
    private val currentTimestampProvider: CurrentTimestampProvider,
    private val errorReportLogger: ErrorReporter,
) {

    /**
     * The clock is read on each check, so validity is judged when the token is emitted, not when
     * the Single is created.
     */
    private fun RefreshToken.isExpiredNow(): Boolean = isExpired(currentTimestampProvider.currentTimestamp())

    private fun emptyRefreshTokenError(): Single<RefreshToken> = Single.error(OneIdEmptyRefreshToken())

    private fun expiredRefreshTokenError(refreshToken: RefreshToken): Single<RefreshToken> =
        Single.error(OneIdExpiredRefreshToken(refreshToken))

    fun getRefreshToken(): Single<RefreshToken> = oneIdTokensStore.observeRefreshToken()

    fun getValidRefreshToken(): Single<RefreshToken> =
        oneIdTokensStore.observeRefreshToken().flatMap { refreshToken: RefreshToken ->
            when {
                // Because of this order, a token that is both expired and empty is reported as
                // expired.
                refreshToken.isNeverExpires() ->
                    Single.error<RefreshToken>(SoftRefreshTokenException(Throwable("refreshToken destroyed after 401")))
                refreshToken.isExpiredNow() -> expiredRefreshTokenError(refreshToken)
                refreshToken.isEmpty() -> emptyRefreshTokenError()
                else -> Single.just(refreshToken)
            }
        }.doOnError { errorReportLogger.logException(it) }
}
