package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Each status tier pairs a base color with a lighter variant.
 */
data class StatusColors(
  val member: Color,
  val memberLight: Color,
  val frequentTraveller: Color,
  val frequentTravellerLight: Color,
  val senator: Color,
  val senatorLight: Color,
  val hon: Color,
  val honLight: Color
)
