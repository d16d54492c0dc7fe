/*
 * Turns flight notification data into an Android Notification. A mapper supplies the title and
 * message text. A pending-intent factory builds the tap target from the bound id, the flight id
 * and the payload. A mark-as-read action is added only when the data asks for one. The
 * default-channel factory then assembles these parts into the finished notification.
 */
package notifications4

import app.notification.NotificationFactory as DefaultChannelNotificationFactory
import app.notification.intent.NotificationDataPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification4.NotificationMapper
import app.notification2.FlightNotificationData
import android.app.Notification

/**
 * This class builds the notification for the given notification data.
 */
class NotificationFactory(
  private val messageCenterPendingIntentFactory: NotificationDataPendingIntentFactory,
  private val defaultChannelNotificationFactory: DefaultChannelNotificationFactory,
  private val messageCreator: NotificationMapper,
  private val markAsReadActionCreator: MarkAsReadActionFactory
) {

  fun createNotification(data: FlightNotificationData): Notification {
    val message = messageCreator.toNotification(data)
    val flightNumber = data.flight.id
    val intent = messageCenterPendingIntentFactory.createPendingIntent(
        data.boundId,
        data.flight.id,
        data.notificationData
      )

    // A null here leaves the notification without a mark-as-read action. Otherwise the action
    // carries the notification id and the enum name of the notification type.
    val markAsReadAction = if (data.isShowMarkAsRead) {
      markAsReadActionCreator.createMarkAsReadAction(
        data.notificationId, data.notificationType.name
      )
    } else {
      null
    }

    return defaultChannelNotificationFactory.buildNotificationWithDefaults(
      message.title, message.message, flightNumber, intent, action = markAsReadAction,
    )
  }
}
