package app.oneid.refresh

import app.session.OneIdTokensStore
import auth.tokens.RefreshToken
import oneid.refresh.OneIdRefreshErrorMapper

/**
 * Maps a failure of refreshing the OneID profile session with [OneIdRefreshErrorMapper], using the
 * refresh token currently stored; when none can be read, RefreshToken.EMPTY stands in for it.
 */
class OneIdRefreshProfileErrorMapper(
    private val oneIdRefreshErrorMapper: OneIdRefreshErrorMapper,
    private val oneIdTokensStore: OneIdTokensStore,
) {
    fun mapError(error: Throwable): Throwable {
        val refreshToken = oneIdTokensStore.observeRefreshToken()
            .onErrorReturnItem(RefreshToken.EMPTY)
            .blockingGet()
        return oneIdRefreshErrorMapper.map(error, refreshToken)
    }
}
