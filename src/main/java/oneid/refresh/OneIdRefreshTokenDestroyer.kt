package oneid.refresh

import io.reactivex.rxjava3.core.Completable
import app.session.OneIdTokensStore
import auth.tokens.RefreshToken

/**
 * The stored token is overwritten, not removed; only its expiration is replaced.
 */
class OneIdRefreshTokenDestroyer(private val oneIdTokensStore: OneIdTokensStore) {

    // Stores the token with the lowest possible expiration so it counts as destroyed
    fun destroy(token: RefreshToken): Completable =
        oneIdTokensStore.saveRefreshToken(token.copy(token.value, Long.MIN_VALUE))
}
