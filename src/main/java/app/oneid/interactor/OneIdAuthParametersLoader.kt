package app.oneid.interactor

import app.auth.AuthRepository
import app.oneid.refresh.OneIdRefreshProfileErrorMapper
import auth.tokens.AuthState
import io.reactivex.rxjava3.core.Single

class OneIdAuthParametersLoader(
    private val oneIdTokensRepository: AuthRepository,
    private val oneIdRefreshProfileErrorMapper: OneIdRefreshProfileErrorMapper,
) {
    /**
     * The exchanged token becomes udhSsoToken, and ucid, access and refresh tokens come from the
     * input. Any failure, including one from requestOneIdToken, is passed through the refresh-profile
     * error mapper.
     */
    fun loadAuthParameters(accessAndRefreshTokens: AuthState.AccessAndRefreshTokens): Single<AuthState.OneIdProfile> =
        oneIdTokensRepository.requestOneIdToken(accessAndRefreshTokens)
            .map { oneIdToken ->
                AuthState.OneIdProfile(
                    udhSsoToken = oneIdToken,
                    ucid = accessAndRefreshTokens.ucid,
                    accessToken = accessAndRefreshTokens.accessToken,
                    refreshToken = accessAndRefreshTokens.refreshToken
                )
            }
            .onErrorResumeNext { error -> Single.error(oneIdRefreshProfileErrorMapper.mapError(error)) }
}
