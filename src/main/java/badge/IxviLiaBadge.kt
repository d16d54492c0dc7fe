/*
 * Renders a FlightEvent as a medium badge, taking the fill and text from the event and drawing the
 * text in onAccent.
 */
package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.AppTheme

@Composable
fun IxviLiaBadge(status: FlightEvent, modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        type = BadgeSize.M,
        containerColor = status.color,
        contentColor = AppTheme.colorScheme.onAccent,
        text = status.label,
    )
}
