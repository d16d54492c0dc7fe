/*
 * Posts notifications through NotificationManagerCompat, with or without a tag, and checks whether
 * a notification with a given id is active.
 */
package app.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * This class sends notification to android system.
 */
class NotificationPoster(private val context: Context) {

    /**
     * Posting with a null tag replaces only an untagged notification that has the same id.
     */
    fun notify(id: Int, notification: Notification) = notifyWithTag(id, null, notification)

    fun notifyWithTag(id: Int, notificationTag: String?, notification: Notification) =
        NotificationManagerCompat.from(context)
            .notify(notificationTag, id, notification)

    fun isShowing(id: Int): Boolean {
        val manager = NotificationManagerCompat.from(context)
        val activeNotifications = manager.activeNotifications
        // The match compares ids only, so a tagged notification with the same id also counts as
        // showing.
        return when {
            activeNotifications.isEmpty() -> false
            else -> activeNotifications.any { it.id == id }
        }
    }

}
