package app.notification.intent

import android.app.PendingIntent

interface NotificationPendingIntentFactory {
    /**
     * The tap intent of a notification; notificationId (absent for fallback notifications) travels
     * with it so the opened screen can mark the message as read.
     */
    fun createPendingIntent(notificationId: String? = null): PendingIntent
}
