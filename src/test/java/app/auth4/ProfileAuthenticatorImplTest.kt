/*
 * Checks the order and gating of the profile login's side effects by wiring
 * ProfileAuthenticatorImpl to interface proxies that append a name to one shared log. Each proxy
 * answers with a Completable that records only when subscribed, so the log shows which steps the
 * authenticator actually ran and in what order. The background clearer is the exception: it
 * records as soon as it is called. Both tests set how the repository's authentication ends, run
 * authenticate on one profile and compare the whole log.
 */
package app.auth4

import app.auth.AuthPnrDataProvider
import app.cache2.Clearable
import app.cache2.DatabaseCache
import app.pnr.Pnr
import app.pnr3.PnrCredentialsProvider
import auth.AuthRepository
import auth.tokens.AccessToken
import auth.tokens.AuthState
import auth.tokens.RefreshToken
import auth3.AuthProvider
import auth3.RecentProfileAuthenticator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import oneid.OneIdToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile2.UniqueCustomerId

/** The profile login's steps: each runs only once the one before it has succeeded (Robolectric for the log). */
@RunWith(RobolectricTestRunner::class)
class ProfileAuthenticatorImplTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty log.
     */
    private val steps = mutableListOf<String>()

    /** A stand-in of interface [T] whose every call answers with [answer] of the method's name. */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /** A Completable that records [step] when it runs. */
    private fun step(step: String) = Completable.fromAction { steps += step }

    /**
     * The repository records authenticate only after the given authentication completes, so an
     * error Completable keeps authenticate and every later step out of the log. The PNR provider
     * emits a single empty list, yet the expected log still contains transferPnrs.
     */
    private fun authenticator(authentication: Completable) = ProfileAuthenticatorImpl(
        authenticateManager = fake<AuthRepository> { authentication.andThen(step("authenticate")) },
        recentProfileCredentialsPersister = fake<RecentProfileAuthenticator> { step("rememberCredentials") },
        appStateCleaner = fake<DatabaseCache> { step("clearAppState") },
        taskInBackgroundCleaner = fake<Clearable> { steps += "clearBackgroundTasks"; Unit },
        authStateStore = fake<AuthProvider> { step("setProfileState") },
        authPnrDataProvider = fake<AuthPnrDataProvider> { Flowable.just(emptyList<Pnr>()) },
        pnrsToTransferRepository = fake<PnrCredentialsProvider> { step("transferPnrs") },
    )

    private val profile = AuthState.OneIdProfile(
        OneIdToken("sso", 0L), UniqueCustomerId("ucid"), AccessToken("access", 0L), RefreshToken("refresh", 0L),
    )

    @Test
    fun aSuccessfulLoginTransfersThePnrsThenClearsTheAppStateThenSetsTheProfileState() {
        authenticator(Completable.complete()).authenticate(profile).test().assertComplete()

        assertEquals(listOf("clearBackgroundTasks", "authenticate", "transferPnrs", "clearAppState", "setProfileState"), steps)
    }

    @Test
    fun aFailedLoginLeavesThePnrsTheAppStateAndTheAuthStateAlone() {
        val error = RuntimeException("refused")

        authenticator(Completable.error(error)).authenticate(profile).test().assertError(error)

        assertEquals(listOf("clearBackgroundTasks"), steps)
    }
}
