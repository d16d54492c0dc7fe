/*
 * Builds the Android Notification for an ancillary-offer flight event. Title and text come from
 * PmaNotificationMessageCreator, and the tap intent comes from PmaPendingIntentFactory. The
 * finished NotificationData is handed to NotificationFactory, which builds the notification. The
 * mark-as-read action is created only when the flight data asks for it.
 */
package notification.pma

import android.app.Notification
import app.locale2.StringResources
import app.notification.intent.PmaPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification2.FlightNotificationData
import app.resources3.ResourceIds
import notification.NotificationData
import notification.NotificationFactory

class PmaNotificationFactory(
    private val manageMyBookingPendingIntentFactory: PmaPendingIntentFactory,
    private val perfectMomentAncillaryNotificationMessageCreator: PmaNotificationMessageCreator,
    private val notificationBuilderHelper: NotificationFactory,
    private val stringProvider: StringResources,
    private val markAsReadActionCreator: MarkAsReadActionFactory
) {

    /**
     * Creates the perfect moment ancillary notification for the given data.
     */
    fun createNotification(data: FlightNotificationData): Notification {
        val content = perfectMomentAncillaryNotificationMessageCreator.buildMessage(data)
        // Missing state or decisionId keys become empty strings, so createPendingIntent always
        // gets non-null values.
        val state = data.notificationData["state"] ?: ""
        val decisionId = data.notificationData["decisionId"] ?: ""
        // Notifications for the same flight share one group key.
        val notificationGroup = data.flight.id

        return notificationBuilderHelper.buildNotification(
            NotificationData(
                channelId = stringProvider.getFormatted(ResourceIds.pma_notification_channel_id),
                pendingIntent = manageMyBookingPendingIntentFactory.createPendingIntent(
                    data.boundId, data.flight.id, state, decisionId, data.notificationType.name, data.notificationId
                ),
                contentTitle = content.title,
                contentText = content.message,
                groupKey = notificationGroup,
                action = if (data.isShowMarkAsRead) markAsReadActionCreator.createMarkAsReadAction(data.notificationId, data.notificationType.toString()) else null
            )
        )
    }
}
