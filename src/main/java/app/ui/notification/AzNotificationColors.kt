/*
 * Gives the background and icon colours of the "az" notification style for each
 * NotificationVariant. Both functions are exhaustive when expressions with no else branch, so
 * adding a variant makes them fail to compile until it gets a branch here.
 */
package app.ui.notification

import androidx.compose.ui.graphics.Color
import app.theme3.AppColors
import notification4.NotificationVariant
import notification4.NotificationVariant.ERROR
import notification4.NotificationVariant.INFO
import notification4.NotificationVariant.SUCCESS
import notification4.NotificationVariant.WARNING

internal object AzNotificationColors {

    fun backgroundColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> AppColors.shadow
            ERROR -> AppColors.inverseSurface
            WARNING -> AppColors.warning
            INFO -> AppColors.primaryContainer
        }
    }

    fun iconColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> AppColors.onSurfaceVariant
            ERROR -> AppColors.errorContainer
            WARNING -> AppColors.black
            INFO -> AppColors.secondary
        }
    }
}
