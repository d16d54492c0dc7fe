/*
 * Runs DradeMexRepositoryImpl against the HTTP server named by the server system property, through
 * a real Retrofit service with Moshi and RxJava 3 adapters. All five schedulers are trampoline, so
 * each Single runs on the calling thread and blockingGet returns without a thread switch. The URL
 * filter allows exactly the URLs that start with the server address and blocks all others; this
 * rule is what sorts the links in localLinksPassTheSameChecks.
 */
package app.drademex

import app.dispatch.DispatcherProvider
import app.urls.UrlFilter
import booking.DeeplinkParameters
import booking.DradeMex
import bookingapi.BookingDeeplinkService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** A booking deep link becomes the web-booking page the server names; blank, disallowed, external and posted links. */
@RunWith(RobolectricTestRunner::class)
class DradeMexRepositoryImplTest {

    /**
     * The !! throws if the test run does not set the server property, which fails every test when
     * its instance is created.
     */
    private val server = System.getProperty("server")!!
    private val schedulers = object : DispatcherProvider {
        override val dbIO = Schedulers.trampoline()
        override val computation = Schedulers.trampoline()
        override val networkIO = Schedulers.trampoline()
        override val diskIO = Schedulers.trampoline()
        override val mainThread = Schedulers.trampoline()
    }
    private val repository = DradeMexRepositoryImpl(
        dradeMexService = Retrofit.Builder().baseUrl("$server/api/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build().create(BookingDeeplinkService::class.java),
        urlValidator = object : UrlFilter {
            override fun isAllowed(url: String) = url.startsWith(server)
            override fun isBlocked(url: String) = !isAllowed(url)
        },
        coreSchedulers = schedulers,
    )

    @Test
    fun aSearchOpensTheAvailabilityPageOfItsLeg() {
        val search = DeeplinkParameters("DE", "de", listOf(DeeplinkParameters.Leg("FRA", "JFK", "2026-12-20")), 1, 0, 0, "ECONOMY", null, null)
        val opened = repository.createBooking(search).blockingGet() as DradeMex.Open.Internal
        // Fetches the returned URL itself, so the test checks the page's content and not just its
        // address.
        val page = URL(opened.url).readText()
        assertTrue(page, page.contains("LH 400"))
    }

    @Test
    fun localLinksPassTheSameChecks() {
        // An empty URL gives Blank and a host outside the server gives Invalid. The two server
        // URLs differ only in the boolean, which decides between External and Post.
        assertSame(DradeMex.Blank, repository.requestUrl("", true, null).blockingGet())
        assertSame(DradeMex.Invalid, repository.requestUrl("https://elsewhere.example/x", true, null).blockingGet())
        assertTrue(repository.requestUrl("$server/web/x", false, "a=1").blockingGet() is DradeMex.Open.External)
        assertTrue(repository.requestUrl("$server/web/x", true, "a=1").blockingGet() is DradeMex.Open.Post)
    }
}
