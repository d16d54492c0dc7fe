package dimens

import androidx.compose.ui.unit.Dp
import spacing.marginDefault
import spacing.marginLarge
import spacing.marginSmall
import spacing.marginXSmall

// The spacing steps of the Compose screens, on the margin scale of spacing/Margins.kt.

fun spacingExtraSmall(): Dp = marginXSmall

fun spacingSmall(): Dp = marginSmall

fun spacingMedium(): Dp = marginDefault

fun spacingLarge(): Dp = marginLarge

/** Sizes of the Compose screens' small images, in dp before font scaling. */
object Spacing {
    /** An airline logo beside a flight number. */
    fun logoSize(): Float = 20f
}

/** Around a tab of a scrollable tab row, and the inset of its indicator from the neighbours. */
fun tabSpacing(): Dp = marginXSmall
