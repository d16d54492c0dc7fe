package app.ui.flightcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.defaultSpacing
import divider.AppDivider

@Composable
fun FlightCardDivider(
    verticalPadding: Dp,
) {
    // When flipped, the divider is inset by the default spacing and drawn from the start.
    // Otherwise it spans the full width.
    val flipScope = FlipScope.current()

    AppDivider(
        modifier = Modifier.padding(
            horizontal = if (flipScope.isFlipped) defaultSpacing() else 0.dp,
            vertical = verticalPadding,
        ),
        start = flipScope.isFlipped,
    )
}
