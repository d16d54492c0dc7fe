/*
 * Builds an Android Notification from parsed notification data. It gets a tap pending intent keyed
 * by the notification id, an optional mark-as-read action and the channel id from string
 * resources. It then hands these, with the title and message, to the builder helper in one content
 * object.
 */
package app.notifications

import android.app.Notification
import app.locale2.StringResources
import notification.NotificationFactory as NotificationBuilderHelper
import notification.NotificationData as NotificationContent
import app.notification.intent.NotificationPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification2.NotificationData
import app.resources3.ResourceIds

class NotificationFactory(
    private val stringProvider: StringResources,
    private val pendingIntentFactory: NotificationPendingIntentFactory,
    private val notificationBuilderHelper: NotificationBuilderHelper,
    private val markAsReadActionCreator: MarkAsReadActionFactory,
) {
    fun createNotification(data: NotificationData): Notification {
        val pendingIntent = pendingIntentFactory.createPendingIntent(data.notificationId)

        // An action is created only when isShowMarkAsRead is set, from the id and the enum name of
        // the type; otherwise action is null.
        val action = if (data.isShowMarkAsRead) {
            markAsReadActionCreator.createMarkAsReadAction(
                data.notificationId,
                data.notificationType.name,
            )
        } else {
            null
        }

        // The channel id is read from string resources on every call rather than fixed in code.
        val notificationChannel = stringProvider.getFormatted(ResourceIds.notificationChannelId)

        return notificationBuilderHelper.buildNotification(
            NotificationContent(
                channelId = notificationChannel,
                pendingIntent = pendingIntent,
                contentTitle = data.title,
                contentText = data.message,
                action = action,
            ),
        )
    }
}
