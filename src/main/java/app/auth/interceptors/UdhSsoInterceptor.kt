/*
 * Adds the udhSsoToken and ucid headers to requests made while the auth state is PROFILE and
 * leaves other requests unchanged. Each value is read from its provider per request and omitted
 * when empty, so one header can be sent without the other.
 */
package app.auth.interceptors

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import app.network.interceptor.SessionHeaderInterceptor
import app.network.request.addHeaderIf
import auth.AuthState
import auth.AuthStateStore
import oneid.OneIdTokenSource
import pnr.provider.FlightInfoProvider

class UdhSsoInterceptor(
    private val authStateStore: AuthStateStore,
    private val udhSsoTokenProvider: OneIdTokenSource,
    private val ucidProvider: FlightInfoProvider,
) : SessionHeaderInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (isProfileUser) {
            chain.proceed(request.addUdhAndUcidHeaders())
        } else {
            chain.proceed(request)
        }
    }

    private fun Request.addUdhAndUcidHeaders(): Request {
        // Reading each value once into a local keeps the emptiness check and the header value the
        // same, since each getter calls its provider again.
        val udhSsoToken = udhSsoToken
        val ucid = ucid
        return newBuilder()
            .addHeaderIf("udhSsoToken", udhSsoToken, udhSsoToken.isNotEmpty())
            .addHeaderIf("ucid", ucid, ucid.isNotEmpty())
            .build()
    }

    private val isProfileUser: Boolean
        get() = authStateStore.authState == AuthState.PROFILE

    private val ucid: String
        get() = ucidProvider.getUcid().value

    private val udhSsoToken: String
        get() = udhSsoTokenProvider.getToken().value
}
