package dimens

import androidx.compose.ui.unit.Dp
import spacing.marginDefault

/**
 * The padding between the edges of a screen and its content: the default margin.
 */
fun screenContentPadding(): Dp = marginDefault
