/*
 * Marks the stored udh SSO token and refresh token as destroyed instead of removing them. It
 * prefixes each value with a marker string and saves both copies back to the same store.
 */
package app.auth4

import app.session.OneIdTokensStore
import io.reactivex.rxjava3.core.Completable

class SessionTokenClearer(
    private val oneIdTokensStore: OneIdTokensStore
) {

    /**
     * A value that already contains the marker anywhere is left as it is, so repeated calls don't
     * stack prefixes. For example, "abc" becomes "_intentionally_destroyed_abc" and then stays
     * unchanged.
     */
    private val destroyedTokenMarker = "_intentionally_destroyed_"

    fun clearTokens(): Completable {
        val oneIdToken = oneIdTokensStore.udhSsoToken
        // Both tokens are read, blocking, when clearTokens is called, not when the returned
        // Completable is subscribed.
        val refreshToken = oneIdTokensStore.observeRefreshToken().blockingGet()

        val oneIdTokenValue = oneIdToken.value
        val refreshTokenValue = refreshToken.value

        val destroyedOneIdTokenValue =
            if (oneIdTokenValue.contains(destroyedTokenMarker)) oneIdTokenValue else "$destroyedTokenMarker$oneIdTokenValue"
        val destroyedRefreshTokenValue =
            if (refreshTokenValue.contains(destroyedTokenMarker)) refreshTokenValue else "$destroyedTokenMarker$refreshTokenValue"

        val destroyedOneIdToken = oneIdToken.copy(value = destroyedOneIdTokenValue)
        val destroyedRefreshToken = refreshToken.copy(value = destroyedRefreshTokenValue)

        // The saves run in sequence, and onErrorComplete swallows an error from either one. If the
        // first save fails, the refresh token is not written.
        return oneIdTokensStore.saveUdhSsoToken(destroyedOneIdToken)
            .andThen(oneIdTokensStore.saveRefreshToken(destroyedRefreshToken))
            .onErrorComplete()
    }
}
