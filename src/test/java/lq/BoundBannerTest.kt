package lq

import android.view.View
import app.booking3.Bound
import app.booking3.FlightBooking
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the replacement server's IRR567 (its only flight, LH400, cancelled) on All flights; its card carries
 * the cancelled bound's banner (MultiLegBoundBannerFactory's title), not another kind's. A configured bound with every
 * leg affected shows the configured message, as the other kinds show theirs.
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

    @Test
    fun aConfiguredBoundWithAllLegsAffectedShowsTheConfiguredMessage() {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val booking = unsafe.allocateInstance(FlightBooking::class.java) as FlightBooking

        val banner = ConfiguredBoundBannerFactory(DefaultBoundRelatedCardBannerUiModelFactory())
            .createBanner(Bound.EMPTY, listOf(booking, booking), 2)

        assertEquals(BannerUiModel.Card(UiText.StringText(ResourceIds.configuredMessageRes), UiText.StringText(ResourceIds.ctaRes)), banner)
    }
}
