/*
 * Turns notification content into Notification objects on the "fcm_default_channel" channel. It
 * fills a NotificationData and hands it to notification.NotificationFactory. One method builds a
 * text-only notification, and the other adds a title, a group key, and an optional delete intent
 * and action.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import notification.NotificationData

class NotificationFactory(
  private val notificationBuilderHelper: notification.NotificationFactory
) {
  /**
   * Sets only the text and the tap intent, with no title or group key.
   */
  fun createDefaultNotification(message: String, pendingIntent: PendingIntent): Notification {
    return notificationBuilderHelper.buildNotification(
      data = NotificationData(
        channelId = "fcm_default_channel",
        pendingIntent = pendingIntent,
        contentText = message
      )
    )
  }

  /**
   * The delete intent and the action default to null and are passed through unchanged, so omitting
   * them adds neither.
   */
  fun buildNotificationWithDefaults(
    title: String,
    message: String,
    groupKey: String,
    pendingIntent: PendingIntent,
    deletePendingIntent: PendingIntent? = null,
    action: NotificationCompat.Action? = null
  ): Notification {
    return notificationBuilderHelper.buildNotification(
      data = NotificationData(
        channelId = "fcm_default_channel",
        pendingIntent = pendingIntent,
        contentTitle = title,
        contentText = message,
        groupKey = groupKey,
        action = action,
        deletePendingIntent = deletePendingIntent
      )
    )
  }
}
