package com.ixlelia.lhgroupapp.irreg

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's IRR567 (its flight LH400 in five days cancelled) added on All flights; the
 * sync that follows schedules the trip's check-in alarm, whose intent, for a disrupted bound, opens the irregularity
 * screen (the nav graph's entry destination), which lists the cancelled flight; its refund button opens the chatbot,
 * whose web view loads the replacement server's chat.
 */
@RunWith(RobolectricTestRunner::class)
class IrregFragmentTest {

    @Test
    fun disruptedTripsAlarmOpensItsIrregularityWhoseRefundOpensTheChatbot() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val firstHost = first.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (firstHost.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.addBooking("IRR567", "Paul", "Brandt")

        // The app sets its alarms on the application's alarm manager.
        val alarms = shadowOf(first.application.getSystemService(AlarmManager::class.java))
        val tap: Intent = waitFor {
            alarms.scheduledAlarms.mapNotNull { it.operation?.let { op -> shadowOf(op).savedIntent } }.firstOrNull { intent ->
                intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")?.contains(R.id.entry_destination) == true
            }
        } ?: throw AssertionError("no alarm opens the irregularity screen: " + alarms.scheduledAlarms.map { it.operation?.let { op -> shadowOf(op).savedIntent?.extras?.keySet() } })
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun primary() = host.childFragmentManager.primaryNavigationFragment
        // A screen the start opens above it (the sign-in, the onboarding) goes back to the irregularity screen.
        var backs = 0
        var screen: IrregFragment? = null
        val deadline = System.currentTimeMillis() + 120_000
        while (screen == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            when (val shown = primary()) {
                is IrregFragment -> screen = shown
                null -> Unit
                else -> if (backs++ < 3) activity.onBackPressedDispatcher.onBackPressed()
            }
            Thread.sleep(200)
        }
        val irreg = screen ?: throw AssertionError("shown instead: " + primary())
        val shown = waitFor { texts(irreg.requireView()).takeIf { all -> all.any { "400" in it } } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(shown.toString(), shown!!.any { "LH" in it && "400" in it })

        // The refund section (a cancelled flight's) comes last but for more information.
        irreg.recyclerView.scrollToPosition(irreg.recyclerView.adapter!!.itemCount - 1)
        waitFor { clickable(irreg.requireView(), activity.getString(app.resources3.ResourceIds.refundButton)) }!!.click()
        fun chat() = (primary() as? ChatbotFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
            ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        val url = waitFor { chat() } ?: throw AssertionError("shown instead: " + primary())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("${System.getProperty("server")}/web/chat", Uri.parse(url).buildUpon().clearQuery().build().toString())
    }
}
