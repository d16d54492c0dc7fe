package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The on fields are counterparts of the four text roles, for dark backgrounds.
 */
data class TextColors(
  val primary: Color,
  val primaryOn: Color,
  val secondary: Color,
  val secondaryOn: Color,
  val on: Color,
  val on50: Color,
  val onBackground: Color,
  val onBackground50: Color
)
