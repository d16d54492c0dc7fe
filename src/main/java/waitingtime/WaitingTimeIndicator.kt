package waitingtime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import availability.AvailabilityStatus

/**
 * Indicators for queue or waiting time.
 *
 * @param indicator Leveling for the indicator.
 * @param modifier Modifier applied to the indicator.
 */
@Composable
fun WaitingTimeIndicator(
    indicator: AvailabilityStatus,
    modifier: Modifier = Modifier,
) {
    // This resolves from the current flavor and throws for any flavor the theme does not map, "az"
    // included.
    val theme = WaitingTimeIndicatorTheme.value
    // An empty box whose size, color and shape all come from the theme.
    Box(
        modifier = modifier
            .size(theme.size)
            .background(
                color = theme.colorFor(indicator),
                shape = theme.shape,
            )
    )
}
