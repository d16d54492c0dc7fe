/*
 * Disabled-state colors for content on primary and secondary, plus an overlay.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class DisabledColors(
    val primaryOn: Color,
    val secondaryOn: Color,
    val primaryOverlay: Color,
    val primaryOn45: Color,
)
