/*
 * Tests OneIdTokensRepository.refreshAccessToken with every collaborator replaced by a reflection
 * proxy, so only the token API's answer and the store's saves matter. The store fake appends each
 * saved value to saved in call order. The first test expects the access token and then the refresh
 * token; the second expects the access token alone.
 */
package app.auth

import app.auth.token.OneIdTokenApi
import app.auth.token.UdhTokenApi
import app.session.OneIdConfig
import app.session.OneIdTokensStore
import auth.tokens.AccessToken
import auth.tokens.RefreshToken
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshTokenResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import oneid.api.OneIdApi
import org.junit.Assert.assertEquals
import org.junit.Test
import time.CurrentTimestampProvider

/** Refreshing the OneID access token: what the token endpoint's answer changes in the stored session. */
class OneIdTokensRepositoryTest {

    private val saved = mutableListOf<Any>()

    /**
     * Works only for interface types. Every call on the proxy goes to answer with the method name
     * and its arguments, and a call without arguments gets an empty array. A fake whose answer
     * returns null gives null for every call.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    private fun repository(answer: RefreshTokenResponse) = OneIdTokensRepository(
        oneIdTokenApi = fake<OneIdTokenApi> { _, args ->
            assertEquals(listOf("refresh_token", "old-refresh", "lhgroupapp"), args.toList())
            Single.just(answer)
        },
        udhTokenApi = fake<UdhTokenApi> { _, _ -> null },
        oneIdApi = fake<OneIdApi> { _, _ -> null },
        oneIdTokensStore = fake<OneIdTokensStore> { _, args -> Completable.fromAction { saved += args[0]!! } },
        oneIdConfig = OneIdConfig("http://localhost/oneid/", "lhgroupapp", "app:/redirect", "openid"),
        currentTimestampProvider = CurrentTimestampProvider(),
    )

    @Test
    fun aNewRefreshTokenInTheAnswerReplacesTheStoredValueAndKeepsItsValidity() {
        val before = CurrentTimestampProvider().currentTimestamp()
        repository(RefreshTokenResponse("new-access", "Bearer", 1800, "new-refresh"))
            .refreshAccessToken(RefreshToken("old-refresh", 4242L)).test().assertComplete()

        val access = saved[0] as AccessToken
        assertEquals("new-access", access.value)
        // The validity must be the timestamp at the call plus the answer's 1800, with two units of
        // slack for the time between before and the call.
        assertEquals(true, access.validityTimestamp in before + 1800..before + 1802)
        // The new refresh value keeps the old token's validity of 4242.
        assertEquals(RefreshToken("new-refresh", 4242L), saved[1])
    }

    @Test
    fun anAnswerWithoutARefreshTokenKeepsTheStoredOne() {
        repository(RefreshTokenResponse("new-access", "Bearer", 1800, null))
            .refreshAccessToken(RefreshToken("old-refresh", 4242L)).test().assertComplete()

        // One save, the access token, so the stored refresh token is left untouched.
        assertEquals(1, saved.size)
    }
}
