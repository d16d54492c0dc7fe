package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.rensalix.hilt.CalteVioFragmentArgs
import app.resource.ViewIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import intents.NavigationIntentFactory
import java.io.File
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
 * A tap on the onboard menu notification (its intent made by the app's pending-intent factory) starts the app at
 * the flight's onboard menu, titled for the flight; its share action hands a copy of the menu file, named after
 * the title, to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
class CalteVioFragmentTest {

    @Test
    fun notificationTapOpensTheMenuWhichSharesItsFile() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val firstHost = first.get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (firstHost.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.pause().stop().destroy()

        val menu = File(first.get().filesDir, "menu_lh400.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val args = CalteVioFragmentArgs(menu, "Onboard menu LH400", "lh", "ABC123", FragmentWayOfEntry.NOTIFICATION_ONBOARD_MENU)
        val tap = shadowOf(NavigationIntentFactory(first.get().application).createPendingIntent(ViewIds.calteVioFragment, args.toBundle())).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        // A returning user who has not signed in is offered the sign-in first, above the menu; back leads to the menu.
        await { host.childFragmentManager.primaryNavigationFragment != null }
        if (host.childFragmentManager.primaryNavigationFragment !is CalteVioFragment) activity.onBackPressedDispatcher.onBackPressed()
        await { host.childFragmentManager.primaryNavigationFragment is CalteVioFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as CalteVioFragment
        fun nodes(): List<SemanticsNode> =
            ((fragment.view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        fun node(text: String) = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        await { node("Onboard menu LH400") != null && node("Share") != null }

        generateSequence(node("Share")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        var chooser: Intent? = null
        await { chooser = chooser ?: shadowOf(activity).nextStartedActivity; chooser != null }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("application/pdf", send.type)
        assertTrue(shared.toString(), shared.toString().endsWith("/shared/Onboard%20menu%20LH400.pdf"))
        assertEquals(menu.readText(), File(File(activity.cacheDir, "shared"), "Onboard menu LH400.pdf").readText())
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(100)
        }
    }
}
