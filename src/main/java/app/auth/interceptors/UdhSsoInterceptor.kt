package app.auth.interceptors

import LC.B_2
import LC.D_2
import LC.w_2
import app.network.interceptor.SessionHeaderInterceptor
import app.network.request.addHeaderIf
import auth.AuthState
import auth.AuthStateStore
import oneid.OneIdTokenSource
import pnr.provider.FlightInfoProvider

/**
 * Adds udhSsoToken and ucid headers for profile users only. Other requests pass through unchanged.
 */
class UdhSsoInterceptor(
    private val authStateStore: AuthStateStore,
    private val udhSsoTokenProvider: OneIdTokenSource,
    private val ucidProvider: FlightInfoProvider,
) : SessionHeaderInterceptor {
    override fun intercept(chain: w_2.a_2): D_2 {
        val request = chain.i()
        return if (isProfileUser) {
            chain.b(request.addUdhAndUcidHeaders())
        } else {
            chain.b(request)
        }
    }

    private fun B_2.addUdhAndUcidHeaders(): B_2 {
        // Each value is read once. An empty value leaves out only its own header; the other may
        // still be added.
        val udhSsoToken = udhSsoToken
        val ucid = ucid
        return h()
            .addHeaderIf("udhSsoToken", udhSsoToken, udhSsoToken.isNotEmpty())
            .addHeaderIf("ucid", ucid, ucid.isNotEmpty())
            .b()
    }

    private val isProfileUser: Boolean
        get() = authStateStore.authState == AuthState.PROFILE

    private val ucid: String
        get() = ucidProvider.getFlightDetails().value

    private val udhSsoToken: String
        get() = udhSsoTokenProvider.getToken().token
}
