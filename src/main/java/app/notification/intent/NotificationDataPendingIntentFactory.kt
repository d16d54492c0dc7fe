/*
 * Declares one method that returns a PendingIntent from a string map; both ids are optional and
 * default to null.
 */
package app.notification.intent

import android.app.PendingIntent

interface NotificationDataPendingIntentFactory {
    fun createPendingIntent(boundId: String? = null, flightId: String? = null, notificationData: Map<String, String>): PendingIntent
}
