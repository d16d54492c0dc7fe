/*
 * Colour tables for the "lx" notification style, drawn from ui.theme.ThemeColors. The background
 * varies by variant, but the icon colour is onSecondaryContainer for all four variants, so only
 * the background and the drawable from NotificationIconRes distinguish variants here.
 */
package app.ui.notification

import androidx.compose.ui.graphics.Color
import notification4.NotificationVariant
import notification4.NotificationVariant.ERROR
import notification4.NotificationVariant.INFO
import notification4.NotificationVariant.SUCCESS
import notification4.NotificationVariant.WARNING
import ui.theme.ThemeColors

internal object LxNotificationColors {

    fun backgroundColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> ThemeColors.onErrorContainer
            ERROR -> ThemeColors.errorContainer
            WARNING -> ThemeColors.outlineVariant
            INFO -> ThemeColors.onSurface
        }
    }

    fun iconColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> ThemeColors.onSecondaryContainer
            ERROR -> ThemeColors.onSecondaryContainer
            WARNING -> ThemeColors.onSecondaryContainer
            INFO -> ThemeColors.onSecondaryContainer
        }
    }
}
