/*
 * Declares one method that returns a PendingIntent for a bound, a way of entry and a nullable
 * notification id.
 */
package app.notification.intent

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface BoundPendingIntentFactory {
    fun createPendingIntent(boundId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String?): PendingIntent
}
