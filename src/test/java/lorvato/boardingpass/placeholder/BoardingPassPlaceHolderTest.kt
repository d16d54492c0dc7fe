package lorvato.boardingpass.placeholder

import app.itinerary.cards.IxbeRioCardFragment
import boardingpass2.BoardingPassGridFragment
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startFromGateChangePush
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the start: a booking whose passenger is checked in for tomorrow's flight but has no boarding pass (the replacement
 * server's DRP135); a push about the flight, tapped, opens the trip assistant, whose card's boarding-pass button opens the
 * boarding-pass screen: in place of the pass, its placeholder card (unavailable, not loaded, with its retry button).
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassPlaceHolderTest {

    @Test
    fun passengerWithoutPassGetsThePlaceholderCard() {
        val activity = startFromGateChangePush("DRP135", "Jan", "Roth")
        val label = activity.resources.getQuantityString(R.plurals.ids_boarding_pass_button_label, 1)
        val card = waitFor {
            (activity.shownScreen() as? LorvaToFragment)?.childFragmentManager?.fragments?.filterIsInstance<IxbeRioCardFragment>()?.firstOrNull()
        }!!
        waitFor { clickable(laidOut(card.view), label) }!!.click()

        val screen = waitFor { activity.shownScreen() as? BoardingPassGridFragment }!!
        val shown = waitFor {
            laidOut(screen.view)?.let(::texts)?.takeIf { activity.getString(R.string.ids_boarding_pass_not_loaded_text) in it }
        }
        assertNotNull(shown)
        assertTrue(shown.toString(), activity.getString(R.string.ids_boarding_pass_unavailable_title) in shown!!)
        assertTrue(shown.toString(), activity.getString(R.string.ids_boarding_pass_not_loaded_action) in shown)
    }
}
