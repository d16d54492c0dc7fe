package app.theme

import B0.f0_2

/**
 * Each theme object below supplies every color as a Long, plus one primaryBrush.
 */
internal interface ThemeTokens {
    val textColor: Long
    val surfaceColor: Long
    val onSurfaceColor: Long
    val outlineColor: Long
    val errorColor: Long
    val primaryBrush: f0_2
}
