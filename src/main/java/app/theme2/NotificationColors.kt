package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Each notification level has a foreground color and a matching background color.
 */
data class NotificationColors(
    val info: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val infoBackground: Color,
    val successBackground: Color,
    val warningBackground: Color,
    val errorBackground: Color,
)
