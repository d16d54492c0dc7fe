/*
 * Builds a PendingIntent for a destination id with optional Bundle arguments.
 */
package app.navigation7

import android.app.PendingIntent
import android.os.Bundle

interface PendingIntentFactory {
    fun createPendingIntent(destId: Int, args: Bundle?): PendingIntent
}
