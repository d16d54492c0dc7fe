package dimens

import androidx.compose.ui.unit.Dp
import spacing.marginDefault
import spacing.marginSmall

// The measures of a clickable card (lorvoza's LorvoZa), on the margin scale of spacing/Margins.kt.

/** The radius of a card's corners. */
val cardCornerRadius: Dp = marginSmall

/** Around a card's content, and between its icon and its text. */
val contentSpacing: Dp = marginDefault
