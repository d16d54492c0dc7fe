/*
 * Brand colors: primary with its active and on variants, plus secondary.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class BrandColors(
    val primary: Color,
    val primaryActive: Color,
    val primaryOn: Color,
    val secondary: Color,
)
