package com.ixlelia.lhgroupapp.baggagedimensions

import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import app.itinerary.cards.IxbeRioCardFragment
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * From the start: a booking whose passenger is checked in for tomorrow's flight (the replacement server's DRP135); a push
 * about the flight, tapped, opens the trip assistant on the baggage drop card, whose baggage dimensions button opens the
 * hand baggage dimensions page.
 */
@RunWith(RobolectricTestRunner::class)
class BaggageDimensionsFragmentTest {

    @Test
    fun baggageDropCardOpensTheBaggageDimensionsPage() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        (first.get().shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.get().addBooking("DRP135", "Jan", "Roth")

        val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(1)}/FRA/JFK"
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "DEPARTURE_GATE_CHANGED", "flight" to flight,
                "title" to "Gate change LH400", "message" to "Your gate is now B12", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
        )
        val manager = shadowOf(first.get().getSystemService(NotificationManager::class.java))
        val shown = waitFor { manager.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Gate change LH400" } }!!
        val tap = shadowOf(shown.contentIntent).savedIntent
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val card = waitFor {
            (activity.shownScreen() as? LorvaToFragment)?.childFragmentManager?.fragments?.filterIsInstance<IxbeRioCardFragment>()?.firstOrNull()
        }!!
        val button = waitFor { card.view?.findViewById<TextView>(R.id.buttonPrimaryAction)?.takeIf { it.isShown && it.text.toString() == "Baggage dimensions button" } }!!
        button.performClick()

        val page = waitFor { activity.shownScreen() as? BaggageDimensionsFragment }
        val title = waitFor { page?.view?.let(::texts)?.firstOrNull { it == "Hand baggage dimensions" } }
        assertEquals("Hand baggage dimensions", title)
    }
}
