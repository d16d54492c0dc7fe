/*
 * Defines three shadow levels that share one color, 0.1 alpha and zero x offset, and differ only
 * in vertical offset and blur.
 */
package elevation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ElevationSet(color: Color) {

  val lowElevation = DesyElevation(
      color, .1f, 0.dp, yOffset = 2.dp, blur = 4.dp
  )

  val mediumElevation = DesyElevation(
      color, .1f, 0.dp, yOffset = 6.dp, blur = 12.dp
  )

  val highElevation = DesyElevation(
      color, .1f, 0.dp, yOffset = 12.dp, blur = 16.dp
  )
}
