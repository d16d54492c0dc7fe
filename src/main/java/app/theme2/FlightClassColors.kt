/*
 * One color for each cabin class, from economy through first.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class FlightClassColors(
    val economy: Color,
    val premiumEconomy: Color,
    val business: Color,
    val first: Color,
)
