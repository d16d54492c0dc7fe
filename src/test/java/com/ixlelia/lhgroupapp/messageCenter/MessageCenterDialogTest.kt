/*
 * Drives the whole app under Robolectric through two activity instances. The first accepts the
 * privacy screen, logs in through PnrLogin and gets a rebooking push via GroupAppMessagingService,
 * and the test saves the content intent of the notification that push posts. The second starts
 * from that intent into the message center. Compose nodes are read across every window through
 * nodes(), while the dialog's view model and the trip repository are compared directly. The order
 * matters: login comes before the push, and the first activity is destroyed before the second
 * starts.
 */
package com.ixlelia.lhgroupapp.messageCenter

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.dialog.state.MessageCenterDialogViewModel
import app.resources3.ResourceIds
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.PnrLogin
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDate
import notifications2.NotificationType
import redirect.RedirectData
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A tapped rebooking push opens the message center with the push's message as a dialog; once its redirect is
 * checked (a flight of a stored trip), the dialog offers its button, which opens the flight's details and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterDialogTest {

    @Test
    fun pushedMessageOpensAsDialogWhoseButtonLeadsToTheFlight() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        (first.get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        PnrLogin.logIn(first.get())

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "REBOOKING_INFO", "flight" to flight,
                "title" to "New flight for LH400", "message" to "You were rebooked", "notificationId" to "rebook-1")).build())
        val manager = first.get().getSystemService(NotificationManager::class.java)
        // The notification is posted after onMessageReceived returns, so the test waits for it.
        // Matching on the push's title ignores any other active notification.
        PnrLogin.awaitTrue { manager.activeNotifications.any { it.notification.extras.getString(Notification.EXTRA_TITLE) == "New flight for LH400" } }
        // savedIntent is the Intent the PendingIntent was built with, that is, what a tap on the
        // notification would deliver.
        val tap = shadowOf(manager.activeNotifications.single { it.notification.extras.getString(Notification.EXTRA_TITLE) == "New flight for LH400" }
            .notification.contentIntent).savedIntent
        // Destroying the first activity means the second one starts fresh from the tap intent, as
        // when the app is opened from the notification.
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // The button is found by its label, the string under ResourceIds.defaultTitle. The label
        // node need not be clickable, so buttonNode() walks up to the first ancestor with OnClick,
        // and it returns null until the label shows.
        val button = activity.getString(ResourceIds.defaultTitle)
        fun buttonNode() = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == button } }
            ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
        // The button shows once the redirect's check has passed: the push's flight is one of the stored trip.
        PnrLogin.awaitTrue { buttonNode() != null }
        val texts = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "You were rebooked" in texts)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as MessageCenterFragment
        // Using the screen as owner with its default factory yields the
        // MessageCenterDialogViewModel scoped to that fragment, whose current state is read.
        val dialog = ViewModelProvider(screen, screen.defaultViewModelProviderFactory)[MessageCenterDialogViewModel::class.java].state.value
        // The Hilt-generated component exposes boundRepository. The stored trip whose first
        // segment leaves FRA is the expected redirect target.
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val bound = app.boundRepository.observeTrips().blockingFirst().first { it.firstSegment.departureAirport.iataCode == "FRA" }
        val redirect = dialog.viewData.redirectData as RedirectData.Typed
        assertTrue(dialog.canRedirect && redirect.status == NotificationType.REBOOKING_INFO)
        assertEquals(bound.journeyId, redirect.boundId)

        // Its button hands the redirect to the message center's handler, which opens the flight's details, and closes the dialog.
        buttonNode()!!.config[SemanticsActions.OnClick].action!!()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        PnrLogin.awaitTrue { host.childFragmentManager.primaryNavigationFragment is FlightDetailFragment }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The dialog is looked up as a child of the message center fragment by its tag; null means
        // it has been closed.
        assertNull(screen.childFragmentManager.findFragmentByTag("MessageCenterDialog"))
        assertEquals(redirect.boundId, host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("boundId"))
    }

    /** The semantics nodes of every window (the dialog has its own), laid out first as a device's draw pass would. */
    private fun nodes(): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> =
            if (view is RootForTest) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // WindowManagerGlobal is a hidden framework class reached by reflection. Its mViews list
        // holds the root view of each attached window, including the dialog's.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // measureAndLayoutForTest settles pending layout so the semantics are current. Unmerged
        // nodes keep texts and click actions apart, which buttonNode() relies on when it walks
        // parents.
        return windows.filterIsInstance<View>().flatMap(::roots)
            .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }
}
