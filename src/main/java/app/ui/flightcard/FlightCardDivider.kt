/*
 * Draws the card's section divider. When the theme's dashedDividerWithPadding is true, it uses the
 * secondary style with default horizontal inset. Otherwise it spans full width, and the caller
 * always sets the vertical padding.
 */
package app.ui.flightcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacing.getMarginDefault as defaultSpacing
import divider.GroupAppDivider

@Composable
fun FlightCardDivider(
    verticalPadding: Dp,
) {
    val dashed = FlightCardTheme.get().dashedDividerWithPadding

    GroupAppDivider(
        modifier = Modifier.padding(
            horizontal = if (dashed) defaultSpacing() else 0.dp,
            vertical = verticalPadding,
        ),
        useSecondary = dashed,
    )
}
