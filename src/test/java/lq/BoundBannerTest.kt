package lq

import android.view.View
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the replacement server's IRR567 (its only flight, LH400, cancelled) on All flights; its card carries
 * the cancelled bound's banner (MultiLegBoundBannerFactory's title), not another kind's.
 */
@RunWith(RobolectricTestRunner::class)
class BoundBannerTest {

    @Test
    fun cancelledBoundsCardShowsTheCancellationBanner() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("IRR567", "Paul", "Brandt")
        val cancelled = activity.getString(R.string.ids_multi_leg_title_res)
        fun shown() = laidOut(activity.findViewById<View>(R.id.allFlightsContent))?.let { texts(it) }.orEmpty()

        val texts = waitFor { shown().takeIf { "IRR567" in it && "JFK" in it } }.orEmpty()
        assertTrue(texts.toString(), texts.any { cancelled in it })
        assertFalse(texts.toString(), texts.any { activity.getString(R.string.ids_configured_title_res) in it })
    }
}
