package oneid.refresh

import Oz.b_2
import app.session.OneIdTokensStore
import auth.tokens.RefreshToken

/**
 * The stored token is overwritten, not removed; only its expiration is replaced.
 */
class OneIdRefreshTokenDestroyer(private val oneIdTokensStore: OneIdTokensStore) {

    // Stores the token with the lowest possible expiration so it counts as destroyed
    fun destroy(token: RefreshToken): b_2 =
        oneIdTokensStore.save(token.copy(token.accessToken, Long.MIN_VALUE))
}
