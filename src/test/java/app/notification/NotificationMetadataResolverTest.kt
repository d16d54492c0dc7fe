/*
 * Wires a NotificationMetadataResolver with one handler and one content mapper, both for
 * GATE_CHANGE and both failing. It also uses a fallback provider built from the real notification
 * factories and an error reporter that records only logException calls. Tests resolve push data
 * maps and check whether display metadata comes back and what was reported. The constructor is
 * also checked with maps of different sizes.
 */
package app.notification

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.notification.fallback.FallbackNotificationFactory
import app.notification.fallback.FallbackNotificationProvider
import com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import io.reactivex.rxjava3.core.Single
import notifications2.NotificationContentMapper
import notifications2.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reporting.ErrorReporter
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError

/** Which handler a push message goes to, and what happens when none can show it. */
@RunWith(RobolectricTestRunner::class)
class NotificationMetadataResolverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Only logException adds to this list, and the other reporter methods discard their input. An
     * empty list therefore means nothing reached logException.
     */
    private val reported = mutableListOf<Throwable>()
    private val errorReporter = object : ErrorReporter {
        override fun logException(throwable: Throwable) { reported += throwable }
        override fun logExceptionWithMessage(throwable: Throwable, message: String) = Unit
        override fun logExceptionWithKeys(throwable: Throwable, vararg customKeys: Pair<String, String>) = Unit
        override fun logMessage(message: String) = Unit
        override fun reportGlobalError(globallyReportedError: GloballyReportedError) = Unit
    }
    private val fallback = FallbackNotificationProvider(
        FallbackNotificationMapper(),
        FallbackNotificationFactory(NotificationTapPendingIntentFactory(context), NotificationFactory(notification.NotificationFactory(context))),
    )
    /**
     * Every call fails with an OtherError; the second test shows this error is not passed to
     * logException.
     */
    private val failingGateChange = object : NotificationMetadataProvider {
        override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
            Single.error(NotificationError.OtherError("no such flight", false))
    }
    /**
     * Needed because the constructor requires a content mapper for each handled type, as the last
     * test shows.
     */
    private val gateChangeContent = object : NotificationContentMapper {
        override fun map(notificationData: Map<String, String>) = Single.error<notifications2.NotificationContent>(IllegalStateException())
    }

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty reported list.
     */
    private fun resolver() = NotificationMetadataResolver(
        mapOf(NotificationType.GATE_CHANGE to failingGateChange), fallback, errorReporter, mapOf(NotificationType.GATE_CHANGE to gateChangeContent),
    )

    @Test
    fun typeWithoutHandlerIsReportedAndShownWithItsFallbackText() {
        // NEW_KIND has no handler, so the fallback title and message supply the notification.
        // get() throws if the Optional is empty, and the cast fails if other metadata comes back.
        val metadata = resolver().resolve(mapOf("type" to "NEW_KIND", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed"))
            .blockingGet().get() as NotificationMetadata.DisplayNotificationMetadata

        assertEquals("UNKNOWN", metadata.tag)
        // single() also asserts that exactly one error was reported.
        assertTrue(reported.single() is NotificationError.UnsupportedType)
    }

    @Test
    fun handlerErrorNotToBeReportedWithoutFallbackTextShowsNothing() {
        // The data has no fallback keys, so once the handler fails nothing is left to show.
        val metadata = resolver().resolve(mapOf("type" to "GATE_CHANGE", "flight" to "LH/400/2026-12-15/FRA/JFK")).blockingGet()

        assertFalse(metadata.isPresent)
        assertTrue(reported.isEmpty())
    }

    @Test(expected = RuntimeException::class)
    fun handlersAndContentMappersMustBeGivenForTheSameNumberOfTypes() {
        // One handler against an empty content-mapper map makes construction throw, and any
        // RuntimeException subclass passes the test.
        NotificationMetadataResolver(mapOf(NotificationType.GATE_CHANGE to failingGateChange), fallback, errorReporter, emptyMap())
    }
}
