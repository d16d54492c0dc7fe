/*
 * Refreshes the OneID session and returns one token string, chosen by OneIdTokenType. A feature
 * flag picks the path. One path refreshes the access token, exchanges it for a new OneID token and
 * logs in. The other refreshes the session from the stored profile. Failures on either path are
 * reported, then passed through the refresh-profile error mapper.
 */
package app.oneid.interactor

import app.auth.AuthRepository
import logging.Logger
import app.config2.FeatureFlags2 as FeatureConfig
import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import app.oneid.refresh.OneIdRefreshProfileErrorMapper
import app.session.OneIdTokenType
import auth.tokens.AccessToken
import io.reactivex.rxjava3.core.Single
import oneid.OneIdToken
import reporting.ErrorReporter

class OneIdRefreshTokenInteractor(
    private val oneIdTokensRepository: AuthRepository,
    private val errorTypeMapper: ErrorTypeMapper,
    private val oneIdRefreshProfileErrorMapper: OneIdRefreshProfileErrorMapper,
    private val errorReportLogger: ErrorReporter,
    private val featureConfig: FeatureConfig,
) {
    fun refreshToken(refreshTokenType: OneIdTokenType): Single<String> {
        // The flag is read when refreshToken is called, not on subscription. doOnError comes
        // before the mapping, so reporting sees the raw error.
        return (if (featureConfig.isAccessTokenRefreshEnabled) refreshFromTokens(refreshTokenType)
        else refreshFromAuthParameters(refreshTokenType))
            .doOnError(::reportError)
            .onErrorResumeNext { error -> Single.error(oneIdRefreshProfileErrorMapper.mapError(error)) }
    }

    private fun refreshFromAuthParameters(refreshTokenType: OneIdTokenType): Single<String> {
        // The returned string is computed while the flatMap lambda runs, before refreshSession
        // completes. For ONE_ID_ACCESS_TOKEN, for example, it is the access token the profile held
        // before the refresh.
        return oneIdTokensRepository.observeTokenState()
            .flatMap { oneIdProfile ->
                oneIdTokensRepository.refreshSession(
                    udhSsoToken = oneIdProfile.udhSsoToken,
                    ucid = oneIdProfile.ucid,
                    accessToken = oneIdProfile.accessToken,
                    refreshToken = oneIdProfile.refreshToken,
                ).toSingleDefault(
                    selectRefreshToken(
                        refreshTokenType,
                        oneIdProfile.udhSsoToken,
                        oneIdProfile.accessToken
                    )
                )
            }
    }

    /**
     * Single.defer delays the second observeAccessToken call until refreshAccessToken completes.
     * From the first observation, only the refresh token is used.
     */
    private fun refreshFromTokens(refreshTokenType: OneIdTokenType): Single<String> {
        // The steps run in order: refresh the access token, exchange the tokens, then log in. The
        // exchange, the login and the returned access token use the value observed after
        // refreshAccessToken completed.
        return oneIdTokensRepository.observeAccessToken()
            .flatMap { accessAndRefreshTokens ->
                oneIdTokensRepository.refreshAccessToken(accessAndRefreshTokens.refreshToken)
                    .andThen(Single.defer { oneIdTokensRepository.observeAccessToken() })
                    .flatMap { refreshedTokens ->
                        oneIdTokensRepository.requestOneIdToken(refreshedTokens)
                            .flatMap { oneIdToken ->
                                oneIdTokensRepository.login(
                                    udhSsoToken = oneIdToken,
                                    ucid = refreshedTokens.ucid,
                                    accessToken = refreshedTokens.accessToken,
                                )
                                    .toSingleDefault(
                                        selectRefreshToken(
                                            refreshTokenType,
                                            oneIdToken,
                                            refreshedTokens.accessToken
                                        )
                                    )
                            }
                    }
            }
    }

    private fun reportError(error: Throwable) {
        // An error without a message is logged as an empty string.
        Logger.log(error.message ?: "")
        // Connection errors are only logged locally; every other error type also goes to the error
        // reporter.
        if (errorTypeMapper.mapErrorType(error) !is ErrorType.ConnectionError) {
            errorReportLogger.logException(error)
        }
    }

    /**
     * The when has no else branch, so it compiles only while these cases cover every
     * OneIdTokenType value.
     */
    private fun selectRefreshToken(
        refreshTokenType: OneIdTokenType,
        udhSsoToken: OneIdToken,
        accessToken: AccessToken,
    ): String = when (refreshTokenType) {
        OneIdTokenType.ONE_ID_UDH_SSO_TOKEN -> udhSsoToken.value
        OneIdTokenType.ONE_ID_ACCESS_TOKEN -> accessToken.value
    }
}
