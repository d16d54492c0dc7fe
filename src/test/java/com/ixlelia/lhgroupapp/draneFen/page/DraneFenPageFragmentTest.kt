package com.ixlelia.lhgroupapp.draneFen.page

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The More menu's what's-new destination (MoreMenuFragment.navigateBack), from the app's start through the
 * component's wiring, opens the server-driven page screen, which shows the page the replacement server answers.
 */
@RunWith(RobolectricTestRunner::class)
class DraneFenPageFragmentTest {

    @Test
    fun whatsNewOpensTheServerDrivenPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as MoreMenuFragment).navigateBack()

        fun texts(): List<String> = (host.childFragmentManager.primaryNavigationFragment as? DraneFenPageFragment)?.view
            ?.let { ((it as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .orEmpty().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val deadline = System.currentTimeMillis() + 120_000
        while ("New in this version" !in texts() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(texts().toString(), "New in this version" in texts())
    }
}
