/*
 * Colour tables for the "sn" notification style, drawn from ColorPalette. SUCCESS gives a
 * tertiaryFixed background with a primaryFixedDim icon, and INFO gives errorTone with
 * backgroundAlt. These are the same pairs the compensated and uncompensated footer get from
 * CompensationValues.
 */
package app.ui.notification

import androidx.compose.ui.graphics.Color
import app.calvizo.ColorPalette
import notification4.NotificationVariant
import notification4.NotificationVariant.ERROR
import notification4.NotificationVariant.INFO
import notification4.NotificationVariant.SUCCESS
import notification4.NotificationVariant.WARNING

internal object SnNotificationColors {

    fun backgroundColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> ColorPalette.tertiaryFixed
            ERROR -> ColorPalette.surfaceVariant
            WARNING -> ColorPalette.outlineVariantTone
            INFO -> ColorPalette.errorTone
        }
    }

    fun iconColor(variant: NotificationVariant): Color {
        return when (variant) {
            SUCCESS -> ColorPalette.primaryFixedDim
            ERROR -> ColorPalette.background
            WARNING -> ColorPalette.onSurfaceVariantTone
            INFO -> ColorPalette.backgroundAlt
        }
    }
}
