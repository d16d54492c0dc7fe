/*
 * Notification colors: green, grey and yellow, each paired with an on color, plus two proactive
 * light tones.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class NotificationColors(
    val greenPrimary: Color,
    val greenOn: Color,
    val grey: Color,
    val greyOn: Color,
    val yellow: Color,
    val yellowOn: Color,
    val notificationProactiveLightBlue: Color,
    val notificationProactiveLightOrange: Color,
)
