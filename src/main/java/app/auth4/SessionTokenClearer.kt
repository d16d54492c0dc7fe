package app.auth4

import app.session.OneIdTokensStore

class SessionTokenClearer(
    private val oneIdTokensStore: OneIdTokensStore
) {

    /**
     * The prefix marks a token as destroyed. Tokens that already contain it are saved unchanged,
     * so repeated clears never stack it: "abc" becomes "_intentionally_destroyed_abc" once and
     * stays so.
     */
    private val destroyedTokenMarker = "_intentionally_destroyed_"

    fun clearTokens(): Oz.b_2 {
        val oneIdToken = oneIdTokensStore.getOneIdToken()
        val refreshToken = oneIdTokensStore.getRefreshTokenSingle().d()

        val oneIdTokenValue = oneIdToken.value
        val refreshTokenValue = refreshToken.value

        val destroyedOneIdTokenValue =
            if (oneIdTokenValue.contains(destroyedTokenMarker)) oneIdTokenValue else "$destroyedTokenMarker$oneIdTokenValue"
        val destroyedRefreshTokenValue =
            if (refreshTokenValue.contains(destroyedTokenMarker)) refreshTokenValue else "$destroyedTokenMarker$refreshTokenValue"

        val destroyedOneIdToken = oneIdToken.copy(value = destroyedOneIdTokenValue)
        val destroyedRefreshToken = refreshToken.copy(value = destroyedRefreshTokenValue)

        return oneIdTokensStore.saveOneIdToken(destroyedOneIdToken)
            .f(oneIdTokensStore.saveRefreshToken(destroyedRefreshToken))
            .D()
    }
}
