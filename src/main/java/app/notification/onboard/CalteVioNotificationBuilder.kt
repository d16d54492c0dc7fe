/*
 * Builds the notification by packing its inputs into a NotificationData and passing it to
 * NotificationFactory. The channel id comes from a string resource instead of a caller argument.
 */
package app.notification.onboard

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import app.locale2.StringResources
import app.resources3.ResourceIds
import notification.NotificationData
import notification.NotificationFactory
import java.util.Optional

/**
 * Notification builder for onboard menu notifications
 */
class CalteVioNotificationBuilder(
    private val stringProvider: StringResources,
    private val notificationBuilderHelper: NotificationFactory
) {
    /**
     * The pending intent, body text and image are passed through unchanged. An empty image
     * Optional is handed on as it is.
     */
    fun build(
        pendingIntent: PendingIntent,
        notificationDuration: Long,
        notificationBodyText: String,
        notificationImage: Optional<Bitmap>
    ): Notification {
        // The channel id is read from the string resources on every build, so all notifications
        // built here share whatever channel that resource names.
        val channelID = stringProvider.getFormatted(ResourceIds.onboard_menu_notification_channel)
        // Optional.of is never empty, so every notification gets a timeout, and the duration is
        // passed on without conversion.
        val notificationTimeoutMillis = Optional.of(notificationDuration)
        return notificationBuilderHelper.buildNotification(
            NotificationData(
                channelId = channelID,
                pendingIntent = pendingIntent,
                contentText = notificationBodyText,
                timeoutAfter = notificationTimeoutMillis,
                notificationImage = notificationImage
            )
        )
    }
}
