/*
 * Starts MainActivity, switches the bottom navigation to the menu tab and waits for
 * MoreMenuFragment. It then scrolls the fragment's Compose list through its ScrollToIndex
 * semantics action to the last index of the view model's items, and waits for the version text to
 * be laid out.
 */
package app.debuginfo

import androidx.compose.ui.semantics.SemanticsActions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The More tab, from the app's start, ends with the app's debug info: its version (the flag for more info is off). */
@RunWith(RobolectricTestRunner::class)
class DebugInfoFactoryTest {

    @Test
    fun moreTabEndsWithTheAppVersion() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        val screen = waitFor { activity.shownScreen() as? MoreMenuFragment }!!
        val list = screen.binding.moreMenuList
        val scroll = waitFor { nodes(laidOut(list)).firstOrNull { SemanticsActions.ScrollToIndex in it.config } }!!
        // Scrolls to lastIndex of the state's items so that the final row, which should hold the
        // version, is composed; rows off screen may have no nodes to find.
        scroll.config[SemanticsActions.ScrollToIndex].action!!.invoke(screen.viewModel.state.value!!.items.lastIndex)

        waitFor { "Version: 1.0.0".takeIf { it in texts(laidOut(list)) } }!!
    }
}
