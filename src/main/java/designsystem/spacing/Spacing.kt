package designsystem.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the design system's components. */
object Spacing {
    /** An icon inside a selectable tile. */
    val iconSize: Dp = 24.dp
}
