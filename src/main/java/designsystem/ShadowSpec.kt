package designsystem

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The drop shadow cards are drawn with: a soft black shadow cast slightly downwards.
 */
@Immutable
data class ShadowSpec(
    val alpha: Float = 0.1f,
    val blurRadius: Dp = 8.dp,
    val offsetY: Dp = 2.dp,
    val spread: Dp = 0.dp,
    val color: Color = Color.Black,
)
