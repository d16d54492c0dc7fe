/*
 * Builds a notification from fallback content through the default-channel factory, using the
 * content's title and message.
 */
package app.notification.fallback

import android.app.Notification
import app.notification.NotificationFactory
import app.notification.intent.NotificationPendingIntentFactory
import notifications2.NotificationContent

class FallbackNotificationFactory(
    private val defaultPendingIntentFactory: NotificationPendingIntentFactory,
    private val defaultChannelNotificationFactory: NotificationFactory
) {
    fun createNotification(fallbackNotificationContent: NotificationContent): Notification {
        // The group key is the content's toString(), so contents with the same string share a
        // group. createPendingIntent is called once per notification built.
        return defaultChannelNotificationFactory.buildNotificationWithDefaults(
            title = fallbackNotificationContent.title,
            message = fallbackNotificationContent.message,
            pendingIntent = defaultPendingIntentFactory.createPendingIntent(),
            groupKey = fallbackNotificationContent.toString()
        )
    }
}
