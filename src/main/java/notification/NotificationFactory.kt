/*
 * Turns a NotificationData into an Android Notification through NotificationCompat.
 * buildNotification first sets the fixed settings and both intents, then copies only the optional
 * fields that are present. It then hands the same builder to applyStyle before calling build. The
 * only state is the Context used to create each builder.
 */
package notification

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import notification.R

class NotificationFactory(private val context: Context) {

    // Large image notifications get the big picture style, all others the big text style
    private fun applyStyle(builder: NotificationCompat.Builder, data: NotificationData): NotificationCompat.Builder =
        with(builder) {
            // isPresent is checked before each get(), which would throw on an empty Optional.
            if (data.notificationImage.isPresent) {
                // The image is the collapsed large icon, and bigLargeIcon(null) hides that icon
                // when the notification is expanded, so only the big picture shows. The cast
                // selects the Bitmap overload.
                setLargeIcon(data.notificationImage.get())
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(data.notificationImage.get())
                            .bigLargeIcon(null as Bitmap?),
                    )
            } else {
                setStyle(NotificationCompat.BigTextStyle().bigText(data.contentText))
            }
        }

    fun buildNotification(data: NotificationData): Notification {
        // Every notification gets high priority, the default sound, vibration and lights, and is
        // cancelled when tapped. A null deletePendingIntent is passed to setDeleteIntent
        // unchecked.
        val builder = NotificationCompat.Builder(context, data.channelId)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(data.pendingIntent)
            .setDeleteIntent(data.deletePendingIntent)
        // isNullOrEmpty treats "" like null, so a blank title, text or group key is never set.
        if (!data.contentTitle.isNullOrEmpty()) {
            builder.setContentTitle(data.contentTitle)
        }
        if (!data.contentText.isNullOrEmpty()) {
            builder.setContentText(data.contentText)
        }
        if (!data.groupKey.isNullOrEmpty()) {
            builder.setGroup(data.groupKey)
        }
        if (data.timeoutAfter.isPresent) {
            builder.setTimeoutAfter(data.timeoutAfter.get())
        }
        if (data.action != null) {
            builder.addAction(data.action)
        }
        // Style goes on last, and its return value can be ignored because the builder's setters
        // change the builder itself.
        applyStyle(builder, data)
        return builder.build()
    }
}
