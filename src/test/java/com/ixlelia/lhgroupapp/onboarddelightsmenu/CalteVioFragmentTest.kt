package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rensalix.hilt.CalteVioFragmentArgs
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's MEN246 (LH400 in two days, with the server's onboard menu) added on All
 * flights; the sync that follows downloads the menu and schedules the onboard menu alarm, whose broadcast posts the
 * notification; its tap opens the flight's onboard menu showing the downloaded PDF's two pages, whose share
 * action hands a copy of that file to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class CalteVioFragmentTest {

    @Test
    fun onboardMenuAlarmsNotificationOpensTheMenu() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (first.shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.addBooking("MEN246", "Sofia", "Lange")

        val alarms = shadowOf(first.application.getSystemService(AlarmManager::class.java))
        val alarm = waitFor {
            alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation ?: return@firstOrNull false).savedIntent.component?.className == CalteVioAlarmReceiver::class.java.name }
        } ?: throw AssertionError("no onboard menu alarm: " + alarms.scheduledAlarms.map { it.operation?.let { op -> shadowOf(op).savedIntent } })
        alarm.operation!!.send()
        val notifications = shadowOf(first.getSystemService(NotificationManager::class.java))
        val shown: Notification = waitFor { notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Onboard menu title lh" } }
            ?: throw AssertionError("not posted: " + notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT) })

        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // A screen the start opens above it (the sign-in) goes back to the menu.
        var backs = 0
        val menu = waitFor {
            when (val screen = activity.shownScreen()) {
                is CalteVioFragment -> screen
                null -> null
                else -> null.also { if (backs++ < 3) activity.onBackPressedDispatcher.onBackPressed() }
            }
        } ?: throw AssertionError("shown instead: " + activity.shownScreen())
        val pdf = CalteVioFragmentArgs.fromBundle(menu.requireArguments()).pdfFile
        assertEquals(File(activity.filesDir, "calteVio/LH400-en.pdf"), pdf)
        // The menu's pages, rendered by the PDF renderer's stand-in, as the viewer's collection.
        val pages = waitFor { nodes(menu.requireView()).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.CollectionInfo) } }
        val share = waitFor { nodes(menu.requireView()).firstOrNull { "Share" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }!!
        generateSequence(share) { it.parent }.first { SemanticsActions.OnClick in it.config }.click()
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }!!
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(texts(menu.requireView()).toString(), "Airline title lh" in texts(menu.requireView()))
        assertEquals(2, pages?.rowCount)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("/shared/Airline%20title%20lh.pdf"))
        assertEquals(pdf.readText(), File(File(activity.cacheDir, "shared"), "Airline title lh.pdf").readText())
    }
}
