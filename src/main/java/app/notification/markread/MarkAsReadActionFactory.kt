/*
 * Builds a notification action that, when tapped, broadcasts to MarkAsReadActionReceiver with the
 * notification id and type as extras. If there is no id, no action is built and the caller gets
 * null.
 */
package app.notification.markread

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.locale2.StringResources
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver
import androidx.core.app.NotificationCompat

class MarkAsReadActionFactory(
    private val context: Context, private val stringProvider: StringResources
) {
    fun createMarkAsReadAction(
        notificationId: String?, notificationType: String
    ): NotificationCompat.Action? {
        if (notificationId != null) {
            val markAsReadIntent =
                Intent(context, MarkAsReadActionReceiver::class.java).apply {
                    putExtra("notificationId", notificationId)
                    putExtra("type", notificationType)
                }
            // The id's hashCode is the request code, so different ids usually get separate
            // PendingIntents rather than sharing one with stale extras. The icon argument is 0,
            // and the intent is immutable.
            return NotificationCompat.Action.Builder(
                0,
                stringProvider.getFormatted(ResourceIds.markAsRead),
                PendingIntent.getBroadcast(
                    context,
                    notificationId.hashCode(),
                    markAsReadIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            ).build()
        }
        return null
    }
}
