package spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The margin scale of the screens, from the smallest gap to the widest. The getters are renamed
// on the JVM so they do not clash with the getMarginX() functions.

@get:JvmName("marginXXSmallValue")
val marginXXSmall: Dp = 2.dp
@get:JvmName("marginXSmallValue")
val marginXSmall: Dp = 4.dp
@get:JvmName("marginSmallValue")
val marginSmall: Dp = 8.dp
@get:JvmName("marginMediumValue")
val marginMedium: Dp = 12.dp
@get:JvmName("marginDefaultValue")
val marginDefault: Dp = 16.dp
@get:JvmName("marginLargeValue")
val marginLarge: Dp = 24.dp
/** Between marginLarge and marginXLarge: the size of a toolbar button. */
@get:JvmName("marginMLargeValue")
val marginMLarge: Dp = 28.dp
@get:JvmName("marginXLargeValue")
val marginXLarge: Dp = 32.dp

/** Half the smallest step: a hairline gap. */
fun getMarginXXXSmall(): Dp = 1.dp

fun getMarginXXSmall(): Dp = marginXXSmall

fun getMarginXSmall(): Dp = marginXSmall

fun getMarginSmall(): Dp = marginSmall

fun getMarginMedium(): Dp = marginMedium

fun getMarginDefault(): Dp = marginDefault

fun getMarginLarge(): Dp = marginLarge

fun getMarginXLarge(): Dp = marginXLarge

/**
 * The inner padding of a card: the default margin on every side.
 */
fun cardContentPadding(): Dp = marginDefault

/**
 * The horizontal padding of a screen's content: the default margin on each side.
 */
fun screenHorizontalPadding(): Dp = marginDefault

/** The horizontal padding inside a content row: the default margin. */
fun horizontalContentPadding(): Dp = marginDefault

/** The vertical padding inside a content row: the medium margin. */
fun verticalContentPadding(): Dp = marginMedium
