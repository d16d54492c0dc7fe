/*
 * Colour tables for the "os" notification style, taken from the top-level designsystem.theme
 * colours. Background and icon colours are picked separately for each variant; for example,
 * WARNING gives an onErrorContainer background with an onError icon. Each when lists all four
 * variants without an else, so a new variant needs a branch in both functions.
 */
package app.ui.notification

import androidx.compose.ui.graphics.Color
import designsystem.theme.error
import designsystem.theme.errorContainer
import designsystem.theme.inverseOnSurface
import designsystem.theme.inverseSurface
import designsystem.theme.onError
import designsystem.theme.onErrorContainer
import designsystem.theme.secondaryContainer
import designsystem.theme.tertiary
import notification4.NotificationVariant
import notification4.NotificationVariant.ERROR
import notification4.NotificationVariant.INFO
import notification4.NotificationVariant.SUCCESS
import notification4.NotificationVariant.WARNING

internal object OsNotificationColors {

    fun backgroundColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> inverseOnSurface
            ERROR -> tertiary
            WARNING -> onErrorContainer
            INFO -> errorContainer
        }
    }

    fun iconColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> inverseSurface
            ERROR -> secondaryContainer
            WARNING -> onError
            INFO -> error
        }
    }
}
