package app.datasync

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resource.ViewIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The replacement server answers the sync of booking SYN503 with its trip and an error (bookings.json's syncError): the
 * booking's flight details show the data sync error banner in their app bar, and its close button hides it.
 */
@RunWith(RobolectricTestRunner::class)
class DataSyncErrorBannerTest {

    @Test
    fun failedBookingSyncShowsTheBannerUntilItIsDismissed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("SYN503", "Eva", "Lang")
        waitFor { clickable(laidOut(activity.findViewById(R.id.allFlightsContent)), "MUC") }!!.click()

        val closeTag = activity.resources.getResourceEntryName(ViewIds.closeButton)
        fun close() = nodes(laidOut(activity.window.decorView)!!).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == closeTag }
        val shown = waitFor { close() }
        assertNotNull(shown)
        shown!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { (close() == null).takeIf { it } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(close())
    }
}
