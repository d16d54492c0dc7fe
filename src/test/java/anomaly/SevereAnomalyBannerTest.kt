package anomaly

import android.view.View
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the replacement server's IRR567 (its flight LH400 cancelled) on All flights; its card opens the flight
 * details, whose app bar shows the bound's severe anomaly banner; a tap on it acknowledges the anomaly and the banner goes.
 */
@RunWith(RobolectricTestRunner::class)
class SevereAnomalyBannerTest {

    @Test
    fun tappedBannerAcknowledgesTheAnomaly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("IRR567", "Paul", "Brandt")
        waitFor { clickable(laidOut(activity.findViewById<View>(R.id.allFlightsContent)), "JFK") }!!.click()
        val screen = waitFor { activity.shownScreen() as? FlightDetailFragment }!!
        val title = activity.getString(app.resources.R.string.ids_booking_anomaly_error_title)
        fun appBar() = laidOut(screen.view?.findViewById<View>(R.id.appBarLayout))

        waitFor { clickable(appBar(), title) }!!.click()
        val gone = waitFor { appBar()?.let { texts(it) }?.takeIf { title !in it } }
        assertTrue(appBar()?.let { texts(it) }.toString(), gone != null)
    }
}
