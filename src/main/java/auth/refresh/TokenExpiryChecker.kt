package auth.refresh

import app.datetime.CurrentDateTime
import app.datetime.dateTimeToEpochSeconds
import app.logging.Logger2
import app.session.AccessTokenProvider
import auth.tokens.AccessToken
import Oz.s_2

class TokenExpiryChecker(
    private val currentDateTimeProvider: CurrentDateTime,
    private val accessTokenProvider: AccessTokenProvider
) {
    /**
     * This is evaluated on each access, so every check uses the current time rather than one fixed
     * at construction.
     */
    private val currentTimestamp: Long
        get() = currentDateTimeProvider.getNow().dateTimeToEpochSeconds()

    private val accessTokens: s_2<AccessToken>
        get() = accessTokenProvider.observeAccessTokens()

    fun isTokenExpired(sourceUrl: String): s_2<Boolean> {
        return accessTokens.t { token ->
            val timestamp = currentTimestamp
            token.isExpired(
                timestamp
            ).also { isExpired ->
                if (isExpired) {
                    Logger2.debug("$token is expired. Current timestamp: ${timestamp} for source url: $sourceUrl")
                } else {
                    Logger2.debug("$token is not expired. Current timestamp: ${timestamp} for source url: $sourceUrl")
                }
            }
        }
    }
}
