/*
 * Declares one method that returns a PendingIntent from a bound id, flight id and way of entry;
 * the notification id defaults to null.
 */
package app.notification.intent

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface ItineraryPendingIntentFactory {
    fun createPendingIntent(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String? = null): PendingIntent
}
