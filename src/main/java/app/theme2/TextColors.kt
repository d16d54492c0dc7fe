package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The inverted fields are counterparts of the four text roles.
 */
data class TextColors(
  val headline: Color,
  val copy: Color,
  val caption: Color,
  val label: Color,
  val headlineInverted: Color,
  val copyInverted: Color,
  val captionInverted: Color,
  val labelInverted: Color
)
