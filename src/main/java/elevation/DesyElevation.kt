/*
 * Describes one drop shadow: tint, opacity, x/y offsets and blur radius.
 */
package elevation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class DesyElevation(
  val color: Color,
  val alpha: Float,
  val xOffset: Dp,
  val yOffset: Dp,
  val blur: Dp
)
