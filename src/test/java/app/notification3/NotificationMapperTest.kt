/*
 * Builds the message center's NotificationMapper with one creator, for OFFER_URL, and real parsing
 * and redirect helpers. mapAll then maps three raw items plus a list of seen ids to the displayed
 * list. Dependencies the mapping should not reach are proxies answering null, and the flight
 * lookup always errors. The assertions check what is filtered out and the new flag taken from the
 * seen list. They also check the newest-first order and the URL redirect of the first entry.
 */
package app.notification3

import app.findflight.FlightHelper
import app.flight.bounds.AbstractCyroZoLookup
import app.interactor.InteractorTypeMapper
import app.locale2.StringResources
import app.redirect.RedirectResolver
import app.redirect.RedirectTypeChecker
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper
import com.ixlelia.lhgroupapp.notification.domain.FlightDataParser
import datetime.DateTimeParser
import io.reactivex.rxjava3.core.Single
import notifications2.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import parsing.ResponseMapper
import redirect.RedirectData
import reporting.ErrorReporter
import java.lang.reflect.Proxy

/** The message center's list: types it cannot show are left out, unseen messages are new, newest first. */
class NotificationMapperTest {

    /**
     * Every method answers null, so a method with a primitive return type throws when called;
     * these fill only parameters the mapping leaves unused.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Any flight lookup fails with NoSuchElementException; the same object fills both lookup
     * parameters of FlightHelper.
     */
    private val noFlight = object : AbstractCyroZoLookup() {
        override fun loadFlight(operatingOrMarketingFlightId: flight.model.FlightId) = Single.error<Pair<String, app.booking3.Flight>>(NoSuchElementException())
    }

    private val mapper = NotificationMapper(
        creators = mapOf(NotificationType.OFFER_URL to app.notification4.NotificationMapper(unused<StringResources>())),
        fallbackMapper = FallbackNotificationMapper(),
        responseMapper = ResponseMapper(),
        dateParser = DateTimeParser(),
        redirectionMapper = RedirectResolver(FlightHelper(FlightDataParser(), noFlight, noFlight), RedirectTypeChecker(), InteractorTypeMapper()),
        errorReportLogger = unused<ErrorReporter>(),
    )

    /**
     * The id is put into the url, text and title, e.g. id b gives "Title b" and a url ending in
     * /b, so results trace back to their items.
     */
    private fun item(id: String, time: String, type: String = "OFFER_URL") =
        MessageCenterItemResponse(time, type, mapOf("url" to "https://example.com/$id"), "Text $id", "Title $id", id)

    @Test
    fun unknownTypesAreLeftOutUnseenOnesAreNewAndTheNewestComesFirst() {
        // Item c has a type with no creator and is dropped; a is the oldest and the only seen id.
        val shown = mapper.mapAll(
            listOf(item("a", "2026-01-05T09:00:00+00:00"), item("b", "2026-03-01T09:00:00+00:00"), item("c", "2026-02-01T09:00:00+00:00", type = "NO_SUCH_TYPE")),
            listOf("a"),
        ).blockingGet()

        // b is newer and comes first as new (true); a was seen, so false.
        assertEquals(listOf("Title b" to true, "Title a" to false), shown.map { it.title to it.status })
        // The OFFER_URL item's url entry becomes its redirect target, with the type carried along.
        assertEquals(RedirectData.Url("https://example.com/b", NotificationType.OFFER_URL), shown.first().redirectData)
    }
}
