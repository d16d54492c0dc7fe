/*
 * Draws an upgrade summary card. The first row holds the origin, an aircraft icon and the
 * destination, with the price pushed to the end. The second row holds the class badge and the
 * status badge. Colors and text style come from UpgradeSummaryTheme through
 * rememberUpgradeSummaryTheme, so the per-airline color choices live there.
 */
package app.upgrade.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.badge.BadgeV2
import app.resource.DrawableIds
import app.resources4.DesyAppTheme
import app.designsystem.spacing.inlineSpacing
import app.designsystem.spacing.spacing7
import app.designsystem.spacing.spacing8
import app.designsystem.spacing.stackSpacing

@Composable
fun UpgradeSummary(
    modifier: Modifier = Modifier,
    upgradeSummaryUiModel: UpgradeSummaryUiModel
) {
    // Remembered per flavor, so recompositions reuse the same theme object until the flavor
    // changes.
    val theme = rememberUpgradeSummaryTheme()

    Surface(
        color = DesyAppTheme.colors.brand.surface,
    ) {
        // The caller's modifier is applied to this inner Column, not the Surface, and is combined
        // with fixed horizontal and vertical padding.
        Column(
            modifier = modifier.padding(
                horizontal = spacing7,
                vertical = spacing8
            ),
            verticalArrangement = Arrangement.spacedBy(stackSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(inlineSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = upgradeSummaryUiModel.origin,
                    color = theme.baseColor,
                    style = theme.typography
                )

                // With a null content description, the icon is treated as decorative by
                // accessibility services, so only origin and destination are announced.
                Icon(
                    painter = painterResource(DrawableIds.AIRCRAFT),
                    contentDescription = null,
                    tint = theme.accentColor
                )

                Text(
                    text = upgradeSummaryUiModel.destination,
                    color = theme.baseColor,
                    style = theme.typography
                )

                // weight(1f) gives the price all remaining row width, and TextAlign.End
                // right-aligns it within that space. Long place names therefore shrink the space
                // left for the price.
                Text(
                    text = upgradeSummaryUiModel.price,
                    modifier = Modifier.weight(1f),
                    color = theme.contentColor,
                    textAlign = TextAlign.End,
                    style = theme.typography
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(inlineSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BadgeV2(badge = upgradeSummaryUiModel.classBadge)
                BadgeV2(badge = upgradeSummaryUiModel.statusBadge)
            }
        }
    }
}
