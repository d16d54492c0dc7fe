/*
 * Holds a divider's color and optional dash effect; with no dash effect, the area is filled solid.
 */
package divider

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Color

internal class DividerStroke(
  val color: Color,
  val pathEffect: DashPathEffect? = null,
)
