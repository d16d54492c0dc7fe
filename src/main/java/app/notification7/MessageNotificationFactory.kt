/*
 * Turns app-level NotificationData into an Android Notification: it builds the content
 * PendingIntent from the payload, optionally creates a mark-as-read action, and hands both, with
 * title, message and a localized channel id, to a shared notification builder.
 */
package app.notification7

import android.app.Notification
import android.app.PendingIntent
import app.locale2.StringResources
import app.notification.intent.NotificationDataPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification2.NotificationData
import app.resources3.ResourceIds
import notification.NotificationFactory
import androidx.core.app.NotificationCompat

class MessageNotificationFactory(
    private val stringProvider: StringResources,
    private val messageCenterPendingIntentFactory: NotificationDataPendingIntentFactory,
    private val notificationBuilderHelper: NotificationFactory,
    private val markAsReadActionCreator: MarkAsReadActionFactory,
) {
    fun createNotification(data: NotificationData): Notification {
        val pendingIntent: PendingIntent = messageCenterPendingIntentFactory
            .createPendingIntent(notificationData = data.notificationData)
        // The action is created only when isShowMarkAsRead is set, keyed by the notification id
        // and the type's enum name; otherwise null is passed to the builder as the action.
        val notificationAction: NotificationCompat.Action? =
            if (data.isShowMarkAsRead) markAsReadActionCreator
                .createMarkAsReadAction(data.notificationId, data.notificationType.name)
            else null
        // notification.NotificationData is fully qualified because the imported NotificationData
        // names the parameter's different class; the channel id string is resolved anew on each
        // call.
        return notificationBuilderHelper.buildNotification(
            notification.NotificationData(
                pendingIntent = pendingIntent,
                channelId = stringProvider.getFormatted(ResourceIds.messageNotificationChannel),
                contentTitle = data.title,
                contentText = data.message,
                action = notificationAction
            )
        )
    }
}
