package app.auth.interceptors

import LC.B_2
import LC.D_2
import LC.w_2
import app.config.FeatureFlags
import app.network.interceptor.HeaderInterceptor
import app.network.request.addHeaderIf
import app.session.AccessTokenProvider
import auth.AuthState
import auth.AuthStateStore

/**
 * Adds the access token of a profile user as Authorization header, using the DPoP scheme
 * when DPoP is enabled and the Bearer scheme otherwise.
 */
class AuthHeaderInterceptor(
    private val authStateStore: AuthStateStore,
    private val accessTokenProvider: AccessTokenProvider,
    private val featureConfig: FeatureFlags,
) : HeaderInterceptor {

    override fun intercept(chain: w_2.a_2): D_2 {
        val request = chain.i()
        return when {
            !isProfileUser -> chain.b(request)
            // When the flag is on, DPoP wins over Bearer. The "DPoP" prefix is what
            // DPoPNonceInterceptor checks to choose the token-bound proof, so it only sees it when
            // this runs first.
            featureConfig.isDPoPEnabled() -> chain.b(request.withDPoPToken())
            else -> chain.b(request.withBearerToken())
        }
    }

    private fun B_2.withBearerToken(): B_2 {
        // Read once so the check and the header use the same token. An empty token adds no header,
        // and the request is still sent.
        val accessToken = accessToken
        return h().addHeaderIf(
            HEADER_AUTHORIZATION,
            BEARER_SCHEME + accessToken,
            accessToken.isNotEmpty(),
        ).b()
    }

    private fun B_2.withDPoPToken(): B_2 {
        val accessToken = accessToken
        return h().addHeaderIf(
            HEADER_AUTHORIZATION,
            DPOP_SCHEME + accessToken,
            accessToken.isNotEmpty(),
        ).b()
    }

    private val isProfileUser: Boolean
        get() = authStateStore.authState == AuthState.PROFILE

    private val accessToken: String
        get() = accessTokenProvider.getAccessToken().value

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        /**
         * The trailing space separates scheme and token, e.g. "Bearer abc".
         */
        private const val BEARER_SCHEME = "Bearer "
        private const val DPOP_SCHEME = "DPoP "
    }
}
