package app.notification.fallback

import android.app.Notification
import app.notification.NotificationFactory
import app.notification.intent.PendingIntentFactory
import notifications2.NotificationContent

class FallbackNotificationFactory(
    private val defaultPendingIntentFactory: PendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory
) {
    /**
     * Builds the notification on the default channel. Tapping it fires the default pending intent,
     * and the content's string form is passed as data.
     */
    fun createNotification(fallbackNotificationContent: NotificationContent): Notification {
        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            title = fallbackNotificationContent.title,
            contentText = fallbackNotificationContent.message,
            contentIntent = defaultPendingIntentFactory.createPendingIntent(),
            data = fallbackNotificationContent.toString()
        )
    }
}
