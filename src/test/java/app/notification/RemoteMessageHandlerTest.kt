/*
 * Wires a RemoteMessageHandler by hand from real resolver, interceptor and poster classes, with
 * JDK proxies for dependencies the seat-change path does not reach. The sync coordinator's
 * observeSync hands back a CompletableSubject that the test completes only after both messages
 * were handed in. So the first message is still waiting for its refresh when the second arrives.
 * The assertion requires both to be posted to the shadow NotificationManager once the refresh
 * completes.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.flight.bounds.BoundsByPnrInteractor
import app.notification.fallback.FallbackNotificationFactory
import app.notification.fallback.FallbackNotificationProvider
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.lang.reflect.Proxy
import notification.recommendation.RecommendationServiceUpdateInteractor
import notifications2.NotificationContentMapper
import notifications2.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What becomes of push messages that arrive while an earlier one is still being handled. */
@RunWith(RobolectricTestRunner::class)
class RemoteMessageHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each proxy answers false for primitive boolean methods and null for all others; a null from
     * a primitive boolean method would throw on unboxing, hence the special case.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun aMessageStillWaitingForItsRefreshIsShownWhenASecondOneArrives() {
        // Stays pending until completed by hand, holding back every message that waits on the
        // refresh.
        val refresh = CompletableSubject.create()
        val sync = object : SyncCoordinator {
            // Completes at once; the hold comes only from observeSync below.
            override fun observeSyncState(): Completable = Completable.complete()
            override fun observeSync(trigger: SyncTrigger): Completable = refresh
        }
        val seatChange = object : NotificationMetadataProvider {
            // The message's id entry becomes the notification id, e.g. "2" gives 2, so the two
            // messages get distinct notifications.
            override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> =
                Single.just(NotificationMetadata.DisplayNotificationMetadata(notificationData.getValue("id").toInt(), "SEAT_CHANGE", Notification()))
        }
        // The fallback chain is real and uses the application context; each bare fake() takes its
        // type from the parameter it is passed to.
        val handler = RemoteMessageHandler(
            NotificationMetadataResolver(
                mapOf(NotificationType.SEAT_CHANGE to seatChange),
                FallbackNotificationProvider(
                    FallbackNotificationMapper(),
                    FallbackNotificationFactory(NotificationTapPendingIntentFactory(context), NotificationFactory(notification.NotificationFactory(context))),
                ),
                fake(),
                mapOf(NotificationType.SEAT_CHANGE to fake<NotificationContentMapper>()),
            ),
            UserNotificationInterceptor(NotificationPoster(context), sync, context),
            SilentNotificationHandler(RecommendationServiceUpdateInteractor(fake(), fake(), BoundsByPnrInteractor(fake()))),
        )

        handler.handleRemoteData(mapOf("type" to "SEAT_CHANGE", "id" to "1"))
        handler.handleRemoteData(mapOf("type" to "SEAT_CHANGE", "id" to "2"))
        // Completing only after both calls is what puts the second message in while the first
        // still waits.
        refresh.onComplete()

        // Two means each message was posted once; a lost or merged one would leave 1.
        assertEquals(2, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
