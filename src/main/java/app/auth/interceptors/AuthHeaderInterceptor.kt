/*
 * Sets the Authorization header from the stored access token, but only while the auth state is
 * PROFILE; other requests pass through unchanged. The DPoP feature flag chooses the scheme prefix.
 * An empty token leaves the header off, and the request is still sent.
 */
package app.auth.interceptors

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import app.config2.FeatureFlags2 as FeatureFlags
import app.network.interceptor.HeaderInterceptor
import app.network.request.addHeaderIf
import app.session.OneIdTokensStore
import auth.AuthState
import auth.AuthStateStore

/**
 * Adds the access token of a profile user as Authorization header, using the DPoP scheme
 * when DPoP is enabled and the Bearer scheme otherwise.
 */
class AuthHeaderInterceptor(
    private val authStateStore: AuthStateStore,
    private val accessTokenProvider: OneIdTokensStore,
    private val featureConfig: FeatureFlags,
) : HeaderInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when {
            // The auth state and the flag are read on every request, so a change applies to the
            // next call without rebuilding the interceptor.
            !isProfileUser -> chain.proceed(request)
            featureConfig.isDpopEnabled() -> chain.proceed(request.withDPoPToken())
            else -> chain.proceed(request.withBearerToken())
        }
    }

    private fun Request.withBearerToken(): Request {
        val accessToken = accessToken
        // addHeaderIf with accessToken.isNotEmpty() skips the header for an empty token instead of
        // sending a bare scheme.
        return newBuilder().addHeaderIf(
            HEADER_AUTHORIZATION,
            BEARER_SCHEME + accessToken,
            accessToken.isNotEmpty(),
        ).build()
    }

    private fun Request.withDPoPToken(): Request {
        val accessToken = accessToken
        return newBuilder().addHeaderIf(
            HEADER_AUTHORIZATION,
            DPOP_SCHEME + accessToken,
            accessToken.isNotEmpty(),
        ).build()
    }

    private val isProfileUser: Boolean
        get() = authStateStore.authState == AuthState.PROFILE

    private val accessToken: String
        get() = accessTokenProvider.accessToken.value

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val BEARER_SCHEME = "Bearer "
        /**
         * The trailing space is part of the prefix, so the token abc becomes the value DPoP abc,
         * which DPoPNonceInterceptor strips again.
         */
        private const val DPOP_SCHEME = "DPoP "
    }
}
