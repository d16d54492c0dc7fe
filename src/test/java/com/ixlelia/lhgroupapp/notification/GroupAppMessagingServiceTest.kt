/*
 * Builds the messaging service with Robolectric and hands it a push of type "NEW_KIND", which no
 * handler knows. It then polls the shadow NotificationManager until a notification appears or two
 * minutes pass.
 */
package com.ixlelia.lhgroupapp.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A push message reaches the app's messaging service (from the manifest, injected by the component) and is shown. */
@RunWith(RobolectricTestRunner::class)
class GroupAppMessagingServiceTest {

    @Test
    fun messageOfATypeNoHandlerKnowsIsShownWithItsFallbackText() {
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("type" to "NEW_KIND", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed"))
                .build()
        )

        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 120_000
        // Each round runs the main looper's pending tasks and sleeps 50 ms, so handling done off
        // the main thread can move on.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single() also fails if more than one notification was posted. The title and text must
        // equal the push's fallback fields.
        val shown = manager.allNotifications.single()
        assertEquals("Your trip", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Something changed", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
