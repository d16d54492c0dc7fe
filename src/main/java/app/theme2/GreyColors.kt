/*
 * Eight grey colors, g01 through g08, forming the theme's grey palette.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class GreyColors(
    val g01: Color,
    val g02: Color,
    val g03: Color,
    val g04: Color,
    val g05: Color,
    val g06: Color,
    val g07: Color,
    val g08: Color,
)
