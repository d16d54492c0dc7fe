package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacing.marginDefault
import spacing.marginSmall

// The spacing of the info blocks (norsavia's caption/value block), on the margin scale of spacing/Margins.kt.

/** Left and right of a block. */
fun horizontalPadding(): Dp = marginDefault

/** Above and below a block. */
fun verticalPadding(): Dp = marginSmall

/** The height a caption and its value take together, the space between two blocks' tops. */
fun spaceBetween(): Dp = 56.dp
