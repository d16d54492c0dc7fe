package app.profile.transferpnr

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.laidOut
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A booking-code user who signs in to a profile is offered to move the device's bookings into it; "transfer all" adds
 * them to the profile on the replacement server, the dialog shows the summary and the sync stores the profile's trip.
 */
@RunWith(RobolectricTestRunner::class)
class TransferPnrDialogFragmentTest {

    @Test
    fun signingInWithABookingOnTheDeviceOffersItsTransferToTheProfile() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("ABC123", "Anna", "Schmidt")
        waitFor { screen(activity) is AllFlightsFragment }

        // The profile sign-in on the hosted page (the replacement server's OneID).
        activity.signInWithOneId()

        waitFor { clickable(dialogViews(), activity.getString(R.string.transfer_pnr_transfer_all)) }!!.invoke()
        val summary = activity.getString(R.string.ids_transfer_pnr_summary_headline_single)
        waitFor { summary in dialogViews().flatMap { nodes(it) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The sign-in cleared the device's trips; the sync the transfer starts stores the profile's: its trip is listed again.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { "JFK" in laidOut(activity.findViewById<View>(R.id.allFlightsContent)).let { nodes(it) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun <T> waitFor(condition: () -> T): T {
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val value = runCatching(condition).getOrNull()
            if (value != null && value != false) return value
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }
    }

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun dialogViews(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The merged semantics nodes of the Compose content under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The click of the node showing [label], or null while none shows. */
    private fun clickable(views: List<View>, label: String): (() -> Boolean)? = views.flatMap { nodes(it) }.firstOrNull {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label }
    }?.config?.get(SemanticsActions.OnClick)?.action
}
