/*
 * Declares one method that returns a PendingIntent from a bound id, flight id, way of entry and
 * nullable notification id.
 */
package app.notification.intent

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface EntryPendingIntentFactory {
    fun createPendingIntent(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String?): PendingIntent
}
