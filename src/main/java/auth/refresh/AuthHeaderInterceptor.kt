/*
 * Puts a freshly refreshed token on an outgoing request, picking the token type by which header
 * the request already has: an udhSsoToken header gets the UDH SSO token, and an Authorization
 * header gets the access token. Each refresh blocks on the repository's Single. Any failure is
 * logged, passed to RefreshTokenErrorHandler when it is a RefreshTokenException, and turned into a
 * null result instead of a thrown exception.
 */
package auth.refresh

import app.config2.FeatureFlags2
import app.network.Interceptor
import app.network.interceptor.RequestBuilder
import app.session.OneIdTokenType
import auth.AuthRepository
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException
import okhttp3.Request
import reporting.ErrorReporter

internal class AuthHeaderInterceptor(
    private val authenticateManager: AuthRepository,
    private val onRefreshTokenErrorInteractor: RefreshTokenErrorHandler,
    private val requestBuilder: RequestBuilder,
    private val errorReportLogger: ErrorReporter,
    private val featureConfig: FeatureFlags2
) : Interceptor {

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val UDH_SSO_TOKEN_HEADER = "udhSsoToken"
        private const val DPOP_TOKEN_FORMAT = "DPoP "
    }

    override fun intercept(request: Request): Request? = try {

        // The udhSsoToken header is checked first, so a request that carries both headers only has
        // that one replaced.
        when {
            hasUdhSsoTokenHeader(request) -> addUdhSsoTokenHeader(request)
            hasAuthorizationHeader(request) -> addAccessTokenHeader(request)
            else -> throw RuntimeException("Cannot refresh token for request $request")
        }

    } catch (e: Throwable) {
        // blockingGet wraps checked exceptions in a RuntimeException, so one level is unwrapped
        // before logging and matching. The no-header error has no cause and is logged as itself.
        val cause = if(e is RuntimeException && e.cause != null) e.cause!! else e
        errorReportLogger.logException(cause)
        if (cause is RefreshTokenException) {
            onRefreshTokenErrorInteractor.handleRefreshError(cause)
        }
        null
    }

    private fun hasAuthorizationHeader(request: Request): Boolean = request.header(AUTHORIZATION_HEADER) != null

    private fun hasUdhSsoTokenHeader(request: Request): Boolean = request.header(UDH_SSO_TOKEN_HEADER) != null

    private fun addAccessTokenHeader(request: Request): Request {
        var token = authenticateManager
            .refreshToken(OneIdTokenType.ONE_ID_ACCESS_TOKEN)
            .blockingGet()
        // With the flag on, a token abc is sent as DPoP abc; otherwise the bare token is sent.
        if (featureConfig.isDpopEnabled()) {
            token = "$DPOP_TOKEN_FORMAT$token"
        }

        return requestBuilder.withHeader(request, AUTHORIZATION_HEADER, token)
    }

    private fun addUdhSsoTokenHeader(request: Request): Request {
        val token = authenticateManager
            .refreshToken(OneIdTokenType.ONE_ID_UDH_SSO_TOKEN)
            .blockingGet()
        return requestBuilder.withHeader(request, UDH_SSO_TOKEN_HEADER, token)
    }
}
