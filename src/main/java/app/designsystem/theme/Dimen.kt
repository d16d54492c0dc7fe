package app.designsystem.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing grid: spacingXn is n steps of 8dp.
 */
object Dimen {
    val spacingX1: Dp = 8.dp
    val spacingX2: Dp = 16.dp
    val spacingX3: Dp = 24.dp
    val spacingX4: Dp = 32.dp
}
