/*
 * Builds a PendingIntent that opens the navigation graph's entry destination for one bound. The
 * bound id and way of entry become the generated fragment arguments, and the notification id is
 * added to that same bundle. NavDeepLinkBuilder then turns the bundle into the intent.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import app.bookings.IrregFragmentArgs
import app.notification.intent.BoundPendingIntentFactory
import com.ixlelia.lhgroupapp.ActionIds
import com.ixlelia.lhgroupapp.AppComponents
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.navigation.NavDeepLinkBuilder

class EntryPendingIntentFactory(private val context: Context) : BoundPendingIntentFactory {

    private fun createBundle(boundId: String, wayOfEntry: FragmentWayOfEntry) =
        IrregFragmentArgs(boundId, wayOfEntry).toBundle()

    override fun createPendingIntent(boundId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String?): PendingIntent =
        createBundle(boundId, wayOfEntry).apply {
            // The notification id is put into the bundle after the generated arguments, under its
            // own key. A null id is stored as a null entry.
            putString("notificationId", notificationId)
        }.let { bundle ->
            NavDeepLinkBuilder(context)
                .setGraph(AppComponents.instance)
                .setDestination(ActionIds.entryDestination)
                .setArguments(bundle)
                .createPendingIntent()
        }
}
