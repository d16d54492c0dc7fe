package com.ixlelia.lhgroupapp.notification.markAsRead

import android.app.NotificationManager
import app.resources3.ResourceIds
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.PnrLogin
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A message push that asks for it carries a mark-as-read action; the action's broadcast reaches the manifest's
 * receiver, which cancels the notification and adds the message to the message center's seen list (the stored
 * checksums the start's sync of the message center began).
 */
@RunWith(RobolectricTestRunner::class)
class MarkAsReadActionReceiverTest {

    @Test
    fun markAsReadActionCancelsTheNotificationAndMarksTheMessageRead() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        // The start's sync stores the message center's messages and, the first time, takes them all as seen.
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        fun seen() = runBlocking { app.checksumDataSource.loadChecksums() }.orEmpty()
        PnrLogin.awaitTrue { seen().isNotEmpty() }

        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "DELAYED_LUGGAGE", "notificationId" to "bag-7",
                "title" to "Your bag", "message" to "Your bag arrives later", "showMarkAsRead" to "true")).build()
        )
        val manager = activity.getSystemService(NotificationManager::class.java)
        fun shown() = manager.activeNotifications.singleOrNull { it.tag == "DELAYED_LUGGAGE" && it.id == "bag-7".hashCode() }
        PnrLogin.awaitTrue { shown() != null }
        val action = shown()!!.notification.actions.single()
        assertTrue(action.title.toString(), action.title.toString() == activity.getString(ResourceIds.markAsRead))

        action.actionIntent.send()
        PnrLogin.awaitTrue { shown() == null && "bag-7" in seen() }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(shown() == null)
        assertTrue(seen().toString(), "bag-7" in seen() && "welcome-1" in seen())
    }
}
