package app.boardingpass5

import android.app.Notification
import android.app.NotificationManager
import boardingpass2.BoardingPassGridFragmentArgs
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: the sync after a booking is retrieved stores its boarding passes for the first time (the replacement
 * server's passes of XYZ789) and announces each as available; a tap opens the boarding passes of the pass's flight.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassAvailableNotificationTest {

    @Test
    fun newBoardingPassIsAnnouncedAndOpensThePasses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")

        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        val shown = waitFor { manager.allNotifications.firstOrNull { "for LH100 to" in it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() } }
        val text = shown?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(manager.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT) }.toString(), text.startsWith("Your boarding pass for LH100 to") && "MUC" in text)

        val tap = shadowOf(shown!!.contentIntent).savedIntent
        assertEquals(R.id.lorvato_boarding_pass_fragment, tap.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val args = BoardingPassGridFragmentArgs.fromBundle(tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        assertEquals(FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS, args.wayOfEntry)
    }
}
