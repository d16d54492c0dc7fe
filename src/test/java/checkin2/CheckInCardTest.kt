package checkin2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.checkin2.CheckInFragmentArgs
import app.itinerary.cards.CheckInCardFragment
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startFromGateChangePush
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: booking XYZ789 retrieved (LH100 FRA → MUC tomorrow morning, in LH's check-in window); a gate change push
 * about LH100, tapped, opens the trip assistant, whose card for the bound's check-in phase is the check-in card; its button
 * opens the check-in screen for that bound and flight.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInCardTest {

    @Test
    fun tripAssistantsCheckInCardOpensTheCheckInOfItsFlight() {
        val activity = startFromGateChangePush("XYZ789", "Max", "Weber", number = 100, to = "MUC")

        fun screen() = activity.shownScreen() as? LorvaToFragment
        val card = waitFor { screen()?.childFragmentManager?.fragments?.filterIsInstance<CheckInCardFragment>()?.firstOrNull { it.view != null } }!!
        val button = waitFor { card.requireView().findViewById<TextView>(R.id.buttonPrimaryAction).takeIf { it.visibility == View.VISIBLE && it.isEnabled } }!!
        assertEquals(activity.getString(app.resources3.ResourceIds.checkInButtonText), button.text.toString())
        button.performClick()

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        val entry = waitFor { navController.currentBackStack.value.lastOrNull { it.destination.id == R.id.dest_check_in } }!!
        val args = CheckInFragmentArgs.fromBundle(entry.arguments!!)
        assertTrue(args.toString(), args.boundId != null && args.flightId != null && args.titleId == TitleId.CHECK_IN)
        // The check-in page the server names for the booking.
        fun loaded() = webViews(activity.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
        waitFor { loaded().takeIf { it.isNotEmpty() } }
        assertTrue(loaded().toString(), "/web/checkin/XYZ789?locale=" in loaded().single())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /** MEN246's LH400 is two days out, before LH's check-in opens: the card's check-in button shows disabled, and its tap stays. */
    @Test
    fun checkInCardBeforeCheckInShowsItsButtonDisabledAndStays() {
        val activity = startFromGateChangePush("MEN246", "Sofia", "Lange", inDays = 2)
        fun screen() = activity.shownScreen() as? LorvaToFragment
        val card = waitFor { screen()?.childFragmentManager?.fragments?.filterIsInstance<CheckInCardFragment>()?.firstOrNull { it.view != null } }!!
        assertNotNull(waitFor { card.requireView().findViewById<View>(R.id.primaryCta).takeIf { it.isShown } })
        waitFor { clickable(laidOut(card.view), activity.getString(app.resources3.ResourceIds.checkInButtonLabel)) }!!.click()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(LorvaToFragment::class.java, activity.shownScreen()?.javaClass)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
