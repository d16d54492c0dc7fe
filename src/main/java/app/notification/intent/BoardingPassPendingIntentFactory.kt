package app.notification.intent

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface BoardingPassPendingIntentFactory {
    /**
     * notificationId defaults to null, so callers may leave it out.
     */
    fun createPendingIntent(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String? = null): PendingIntent

    /** The boarding passes of a booking's passenger, as the pass-available notification opens them. */
    fun createPendingIntent(bookingReference: String, passengerName: String, enterFrom: FragmentWayOfEntry): PendingIntent
}
