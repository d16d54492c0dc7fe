/*
 * Answers whether the stored access token has expired by comparing it with the current time in
 * epoch seconds, and logs the outcome together with the requesting source URL.
 */
package auth.refresh

import app.datetime.CurrentDateTime
import app.datetime.dateTimeToEpochSeconds
import logging.Logger
import app.session.OneIdTokensStore
import auth.tokens.AccessToken
import io.reactivex.rxjava3.core.Single

class TokenExpiryChecker(
    private val currentDateTimeProvider: CurrentDateTime,
    private val accessTokenProvider: OneIdTokensStore
) {
    /**
     * Both getters are re-evaluated on every access, so each isTokenExpired call asks the store
     * anew. The clock is read inside map, when the token is emitted, not when the Single is built.
     */
    private val currentTimestamp: Long
        get() = currentDateTimeProvider.getNow().dateTimeToEpochSeconds()

    private val accessTokens: Single<AccessToken>
        get() = accessTokenProvider.observeAccessToken()

    fun isTokenExpired(sourceUrl: String): Single<Boolean> {
        return accessTokens.map { token ->
            val timestamp = currentTimestamp
            token.isExpired(
                timestamp
            ).also { isExpired ->
                if (isExpired) {
                    Logger.debug("$token is expired. Current timestamp: ${timestamp} for source url: $sourceUrl")
                } else {
                    Logger.debug("$token is not expired. Current timestamp: ${timestamp} for source url: $sourceUrl")
                }
            }
        }
    }
}
