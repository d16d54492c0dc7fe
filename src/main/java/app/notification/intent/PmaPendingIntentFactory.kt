/*
 * Declares one method that returns a PendingIntent from ids and a state and decision, with the way
 * of entry as a plain String.
 */
package app.notification.intent

import android.app.PendingIntent

interface PmaPendingIntentFactory {
    fun createPendingIntent(boundId: String, flightId: String, pmaState: String, decisionId: String, wayOfEntry: String, notificationId: String?): PendingIntent
}
