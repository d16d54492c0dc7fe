/*
 * Runs a real OkHttp call against the server named by the server system property. The client uses
 * TokenRefreshAuthenticator around a refresh lambda that records the refused Authorization header
 * and returns the request with a new bearer token.
 */
package app.network.interceptor

import auth.RefreshTokenInteractor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app client's authenticator: a 401 of the profile service refreshes the token once; a second 401 ends the call. */
class TokenRefreshAuthenticatorTest {

    @Test
    fun aRefusedTokenIsRefreshedOnceThenTheRefusalStands() {
        val refreshed = mutableListOf<String?>()
        val client = OkHttpClient.Builder().authenticator(TokenRefreshAuthenticator(RefreshTokenInteractor { request ->
            refreshed += request.header("Authorization")
            request.newBuilder().header("Authorization", "Bearer refreshed").build()
        })).build()

        // The URL is built from the server system property, so the test needs that property set.
        val request = Request.Builder().url(System.getProperty("server") + "/api/pis/v1/profile/info").header("Authorization", "Bearer expired").build()
        val code = client.newCall(request).execute().use { it.code }

        assertEquals(401, code)
        // A single entry holding the expired header means the refresh ran once. The retried
        // request with the refreshed token did not trigger another refresh.
        assertEquals(listOf("Bearer expired"), refreshed)
    }
}
