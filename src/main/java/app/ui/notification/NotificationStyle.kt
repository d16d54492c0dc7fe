package app.ui.notification

import B0.f0_2
import androidx.compose.runtime.Composable
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import notification4.NotificationVariant

/**
 * Holds the four values a notification card is drawn with. Each flavor subclass fills them in from
 * its variant.
 */
open class NotificationStyle(
    val carNotificationBackgroundColor: Long,
    val cardNotificationText: f0_2,
    val cardNotificationIconRes: Int,
    val cardNotificationIconColor: Long,
) {
    companion object {

        // Picks the notification style that belongs to the current app flavor.
        @Composable
        fun resolve(variant: NotificationVariant): NotificationStyle {
            // Any flavor string not listed throws UnsupportedFlavorException at composition, so a
            // new flavor needs its own branch here.
            return when (AppTheme.flavor) {
                "sn" -> SnNotification(variant)
                "os" -> OsNotification(variant)
                "az" -> AzNotification(variant)
                "lx" -> LxNotification(variant)
                "lh" -> LhNotification(variant)
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
        }
    }
}
