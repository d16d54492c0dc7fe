/*
 * Renders InformationContent in a plain ComponentActivity, once for each scrollable value. It
 * reports whether any semantics node exposes a vertical scroll range, which is how the test tells
 * a scrolling page from a fixed one.
 */
package app.ui.information

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import designsystem.GroupAppTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An information page scrolls on its own only when its caller says it is scrollable. */
@RunWith(RobolectricTestRunner::class)
class InformationPageTest {

    private fun scrolls(scrollable: Boolean): Boolean {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GroupAppTheme {
                InformationContent(title = "Title", scrollable = scrollable, holderType = HolderType.FULL_SCREEN)
            }
        }
        ShadowLooper.idleMainLooper()
        // The Compose host view is the first child of the content view's first child; it is cast
        // to RootForTest to reach its semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Measure and layout run first so the semantics tree reflects the composed content. Merged
        // nodes are enough because only the presence of the scroll-axis property is checked.
        return root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { SemanticsProperties.VerticalScrollAxisRange in it.config }
    }

    @Test
    fun onlyAScrollablePageScrolls() {
        assertFalse(scrolls(scrollable = false))
        assertTrue(scrolls(scrollable = true))
    }
}
