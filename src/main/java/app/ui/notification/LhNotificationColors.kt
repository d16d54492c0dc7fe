/*
 * Colour tables for the "lh" notification style, with one background colour and one icon colour
 * per NotificationVariant. WARNING and INFO share surfaceVariant as their icon colour, so those
 * two variants are told apart by background and drawable, not by icon tint.
 */
package app.ui.notification

import androidx.compose.ui.graphics.Color
import lhtheme.LhColors
import notification4.NotificationVariant
import notification4.NotificationVariant.ERROR
import notification4.NotificationVariant.INFO
import notification4.NotificationVariant.SUCCESS
import notification4.NotificationVariant.WARNING

internal object LhNotificationColors {

    fun backgroundColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> LhColors.secondary
            ERROR -> LhColors.error
            WARNING -> LhColors.warning
            INFO -> LhColors.info
        }
    }

    fun iconColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> LhColors.primaryContainer
            ERROR -> LhColors.errorContainer
            WARNING -> LhColors.surfaceVariant
            INFO -> LhColors.surfaceVariant
        }
    }
}
