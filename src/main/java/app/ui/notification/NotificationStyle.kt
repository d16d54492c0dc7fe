/*
 * Bundles a notification card's background colour, text style, icon id and icon colour as
 * read-only vals, all set by the subclass constructor call. resolve picks the subclass from
 * AppTheme.flavor and creates a new instance on each call.
 */
package app.ui.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import notification4.NotificationVariant

open class NotificationStyle(
    val carNotificationBackgroundColor: Color,
    val cardNotificationText: TextStyle,
    val cardNotificationIconRes: Int,
    val cardNotificationIconColor: Color,
) {
    companion object {

        // Picks the notification style that belongs to the current app flavor.
        @Composable
        fun resolve(variant: NotificationVariant): NotificationStyle {
            // Matching is exact on the string; any flavor other than these five throws
            // UnsupportedFlavorException.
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
