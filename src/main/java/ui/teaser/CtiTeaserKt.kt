/*
 * Draws a full-width, tappable card row with a leading icon and a text on the left and a forward
 * chevron on the right. Its colours and text style come from the theme that CtiTeaserTheme picks
 * for the current flavor. The Text's layout callback writes its line count into remembered state,
 * and both icons read that state. With one line they simply centre vertically; otherwise they are
 * shifted to centre on the first text line. Since the count starts at 0, the first composition
 * uses the shifted path, and the layout result then triggers a recomposition with the real count.
 */
package ui.teaser

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.resource.DimenIds
import app.resource.DrawableIds
import spacing.horizontalContentPadding
import spacing.verticalContentPadding

@Composable
fun CtiTeaser(
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved on every composition; an unknown flavor throws here before anything is drawn.
    val theme = CtiTeaserTheme.value

    val iconSize = dimensionResource(DimenIds.iconSize)
    // The card is transparent, square-cornered and raised by 4dp, and the whole card is the click
    // target. Merging descendants makes its text part of a single accessibility node, and both
    // icons add nothing to it because they have no content description.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .semantics(mergeDescendants = true) { },
        shape = RoundedCornerShape(ZeroCornerSize),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // SpaceBetween pins the chevron to the trailing edge, while the weighted inner row takes
        // the remaining width, so long text wraps instead of pushing the chevron out.
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalContentPadding(), vertical = verticalContentPadding())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Lines the text was laid out in; a single line centres the icons, more lines align them to the first one
            var lineCount by remember { mutableIntStateOf(0) }
            Row(
                modifier = Modifier.weight(1f)
            ) {
                // The end padding keeps a spacingXS gap between this icon and the text.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = dimensionResource(DimenIds.spacingXS))
                        .size(iconSize)
                        .then(
                            if (lineCount == 1) {
                                Modifier.align(Alignment.CenterVertically)
                            } else {
                                // For example, a 24sp line height at font scale 1 is 24dp, and
                                // with a 16dp icon the offset is (24 − 16) / 2 = 4dp down.
                                Modifier.alignCenterVerticallyToTextFirstLine(iconSize, theme.textStyle.lineHeight)
                            }
                        ),
                    tint = theme.leadingIconColor,
                )

                // The text stays vertically centred in the row whatever its line count; only the
                // icons change alignment.
                Text(
                    text = text,
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    color = theme.textForegroundColor,
                    onTextLayout = { textLayoutResult -> lineCount = textLayoutResult.lineCount },
                    style = theme.textStyle,
                )
            }

            // The chevron mirrors the leading icon, with a start padding and the same line-count
            // rule, but uses its own trailing tint.
            Icon(
                painter = painterResource(DrawableIds.chevronForward),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(DimenIds.spacingXS))
                    .size(iconSize)
                    .then(
                        if (lineCount == 1) {
                            Modifier.align(Alignment.CenterVertically)
                        } else {
                            Modifier.alignCenterVerticallyToTextFirstLine(iconSize, theme.textStyle.lineHeight)
                        }
                    ),
                tint = theme.trailingIconColor,
            )
        }
    }
}

// Moves the element down so that it is centred on the first line of text with the given line height
private fun Modifier.alignCenterVerticallyToTextFirstLine(iconSize: Dp, lineHeight: TextUnit): Modifier =
    composed {
        // composed is needed because the density is read from a CompositionLocal, and converting
        // sp to dp this way takes the font scale into account.
        val density = LocalDensity.current
        // Offset moves only the drawn position, not the measured size. When the icon is taller
        // than the line height, the result is negative and the icon moves up.
        offset(y = (with(density) { lineHeight.toDp() } - iconSize) / 2)
    }
