/*
 * Builds the PendingIntent that opens a bound; FenleRoIntentFactory passes the journeyId.
 */
package app.fenlero

import android.app.PendingIntent

interface PendingIntentFactory {
    fun createPendingIntent(boundId: String): PendingIntent
}
