/*
 * Style for one segment state: optional outline, container color, label text style, and the corner
 * radius used on the outer corners of the end segments.
 */
package segmentedcontrol

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class SegmentedControlDataTheme(
    val outline: BorderStroke? = null,
    val backgroundColor: Color = Color.Unspecified,
    val textStyle: TextStyle,
    val boxRadius: Dp
)
