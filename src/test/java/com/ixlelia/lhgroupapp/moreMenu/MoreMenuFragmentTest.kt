/*
 * Opens the More tab by setting the bottom navigation's selected item. It reads the Compose list
 * held in the fragment's binding and indexes its merged semantics nodes by their joined text. A
 * tap on the "Extra services" topic should reveal "Menu upgrade", which is absent before the tap.
 */
package com.ixlelia.lhgroupapp.moreMenu

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The More tab, reached from the app's start through the component's wiring, lists the menu's entries in `menuitem`'s rows; a tapped topic opens its sub-entries. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuFragmentTest {

    @Test
    fun moreTabListsTheEntriesAndOpensATopic() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        // One second of idle time lets the tab's navigation and first composition run before the
        // fragment is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MoreMenuFragment
        val list = screen.binding.moreMenuList.getChildAt(0) as RootForTest
        // shown() is rebuilt on each call, so it reflects the list after the tap. With toMap, a
        // text that occurs twice keeps its last node.
        fun shown(): Map<String, SemanticsNode> = list.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap()

        assertTrue("Menu passenger details" in shown())
        assertTrue("Menu upgrade" !in shown())

        shown().getValue("Extra services").config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue("Menu upgrade" in shown())
    }
}
