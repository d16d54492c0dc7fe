/*
 * Turns parsed flight notification data into an Android Notification. The mapper supplies the
 * title and message, and a feature flag chooses which pending intent opens when the notification
 * is tapped. A mark-as-read action is added only when the data asks for it. Everything then goes
 * to the default-channel factory, which builds the notification.
 */
package notification3

import android.app.Notification
import app.config2.FeatureFlags2
import app.notification.NotificationFactory
import app.notification.intent.EntryPendingIntentFactory
import app.notification.intent.NotificationDataPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification2.FlightNotificationData
import app.notification4.NotificationMapper
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.core.app.NotificationCompat
import notifications2.NotificationType

class MessageNotificationFactory(
    private val belveLioPendingIntentFactory: EntryPendingIntentFactory,
    private val messageCenterPendingIntentFactory: NotificationDataPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory,
    private val messageCreator: NotificationMapper,
    private val featureConfig: FeatureFlags2,
    private val markAsReadActionCreator: MarkAsReadActionFactory,
) {
    /**
     * Notification types missing from this map fall back to FragmentWayOfEntry.FRAGMENT. For
     * example, DELAYED_BAGGAGE gives NOTIFICATION_DELAYED_BAGGAGE, and any type not listed gives
     * FRAGMENT.
     */
    private val fragmentByType = hashMapOf(
        NotificationType.DIGITAL_BAGGAGE_RECEIPT to FragmentWayOfEntry.NOTIFICATION_DIGITAL_BAGGAGE_RECEIPT,
        NotificationType.DELAYED_BAGGAGE to FragmentWayOfEntry.NOTIFICATION_DELAYED_BAGGAGE,
    )

    fun create(data: FlightNotificationData): Notification {
        val content = messageCreator.toNotification(data)
        val flightNumber = data.flight.id

        // This is computed on every call but used only by the entry pending intent below.
        val fragment = fragmentByType[data.notificationType] ?: FragmentWayOfEntry.FRAGMENT

        // When the message center is enabled, the intent carries the raw notificationData instead
        // of the fragment and the notificationId.
        val intent = if (featureConfig.isMessageCenterEnabled()) {
            messageCenterPendingIntentFactory.createPendingIntent(
                data.boundId,
                flightNumber,
                data.notificationData,
            )
        } else {
            belveLioPendingIntentFactory.createPendingIntent(
                data.boundId,
                flightNumber,
                fragment,
                data.notificationId,
            )
        }

        // This is null when isShowMarkAsRead is false, so the notification is then built with no
        // extra action.
        val markAsReadAction: NotificationCompat.Action? = data.takeIf { it.isShowMarkAsRead }?.let {
            markAsReadActionCreator.createMarkAsReadAction(
                notificationId = it.notificationId,
                notificationType = data.notificationType.name,
            )
        }

        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            content.title,
            content.message,
            flightNumber,
            pendingIntent = intent,
            action = markAsReadAction,
        )
    }
}
