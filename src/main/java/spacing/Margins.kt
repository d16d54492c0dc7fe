package spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The margin scale of the screens, from the smallest gap to the widest.

val marginXXSmall: Dp = 2.dp
val marginXSmall: Dp = 4.dp
val marginSmall: Dp = 8.dp
val marginMedium: Dp = 12.dp
val marginDefault: Dp = 16.dp
val marginLarge: Dp = 24.dp
val marginXLarge: Dp = 32.dp

fun getMarginXXSmall(): Dp = marginXXSmall

fun getMarginSmall(): Dp = marginSmall

fun getMarginMedium(): Dp = marginMedium

fun getMarginDefault(): Dp = marginDefault

fun getMarginLarge(): Dp = marginLarge

fun getMarginXLarge(): Dp = marginXLarge

/**
 * The inner padding of a card: the default margin on every side.
 */
fun cardContentPadding(): Dp = marginDefault
