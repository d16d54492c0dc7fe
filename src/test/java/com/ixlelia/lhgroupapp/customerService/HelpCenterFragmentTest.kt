package com.ixlelia.lhgroupapp.customerService

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The help centre, opened from the app's start at its destination (the More menu's help entry),
 * loads its topics from the replacement server and lists them, each one to open.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterFragmentTest {

    @Test
    fun helpCentreShowsTheTopicsFromTheServer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(NavigationActions.factory.support())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HelpCenterFragment
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // A device lays out a composition that changed after its first layout in the frame's draw pass, which
        // Robolectric does not run: the test lays it out before reading it.
        fun shown(): Map<String, SemanticsNode> = root.also { it.measureAndLayoutForTest() }.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap()
        // The menu comes from the server through the view model's coroutines: wait for it up to a few seconds.
        fun waitFor(text: String) = repeat(50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (text !in shown()) Thread.sleep(100)
        }

        waitFor("Baggage")
        assertTrue("Booking and payment" in shown())
        assertTrue(shown().getValue("Baggage").config.contains(SemanticsActions.OnClick))
        assertTrue("Baggage rules" !in shown())
    }
}
