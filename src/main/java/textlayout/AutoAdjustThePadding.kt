package textlayout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Pads a text line by 2dp above at the default font size and less as the font scale grows, so a
 * larger text still fits its fixed-height row; from twice the size on there is none.
 */
fun Modifier.autoAdjustThePadding(): Modifier = composed {
    val fontScale = LocalDensity.current.fontScale
    padding(top = (2f * (2f - fontScale).coerceIn(0f, 1f)).dp)
}
