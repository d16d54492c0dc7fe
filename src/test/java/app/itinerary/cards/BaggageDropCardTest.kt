package app.itinerary.cards

import android.widget.TextView
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.belveLio.BelveLioFragment
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startFromGateChangePush
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's BGD472 (its passenger checked in, with a checked bag, for tomorrow's LH400); a push
 * about the flight, tapped, opens the trip assistant on the baggage drop card, whose bags button (`BoundAction.Details`) opens
 * the baggage screen of the flight, which lists the bag.
 */
@RunWith(RobolectricTestRunner::class)
class BaggageDropCardTest {

    @Test
    fun baggageDropCardsBagsButtonOpensTheBags() {
        val activity = startFromGateChangePush("BGD472", "Eva", "Klein")
        val card = waitFor {
            (activity.shownScreen() as? LorvaToFragment)?.childFragmentManager?.fragments?.filterIsInstance<IxbeRioCardFragment>()?.firstOrNull()
        }!!
        val bags = activity.getString(app.resources3.ResourceIds.belveLioButton)
        waitFor { card.view?.findViewById<TextView>(R.id.buttonSecondaryAction)?.takeIf { it.isShown && it.text.toString() == bags } }!!.performClick()

        waitFor { (activity.shownScreen() as? BelveLioFragment)?.let { clickable(it.view, "400") } }!!.click()
        val shown = waitFor { activity.shownScreen()?.view?.let { nodes(it).flatMap(::nodeTexts) }?.takeIf { "0220665544" in it } }.orEmpty()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(listOf(true, true), listOf("0220665544", "Eva Klein").map { it in shown })
    }
}
