package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import utils.createLazy

/**
 * Creates the [NotificationManagerCompat] only on first use.
 */
class LazyNotificationManager(private val context: Context) {

    private fun createManager() =
        NotificationManagerCompat.from(context)

    private val manager by createLazy { createManager() }

    fun cancelAll() = manager.cancelAll()

    fun cancel(id: Int) = manager.cancel(id)

    /**
     * Cancels only the notification whose tag and id both match.
     */
    fun cancelWithTag(tag: String, id: Int) = manager.cancel(tag, id)

    companion object {
        /** The notification type of the onboard-menu notifications (CalteVioNotificationRemover). */
        const val SIZE = 32
    }
}
