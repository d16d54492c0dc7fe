/*
 * Draws a clickable teaser: a surface whose colour and border come from the style and the flavor
 * theme, holding a row of wrapping text and a trailing icon. The line count that onTextLayout
 * reports is kept in state and chooses how the icon is aligned, so a change in line count
 * recomposes the row with the other alignment.
 */
package app.ui.teaser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.resources4.DesyAppTheme
import app.resources4.DimensionIds
import app.resources4.DrawableIds
import ui.desy.desyBorder
import ui.desy.withElevation
import app.designsystem.spacing.spacing4

@Composable
public fun TalleNex(
    text: String,
    modifier: Modifier = Modifier,
    style: TalleNexStyle = TalleNexStyle.DEFAULT,
    onClick: () -> Unit = {}
) {
    // Holds the teaser icon size dimension; it is used as the icon's size and in the first-line
    // offset, not as padding.
    val padding: Dp = dimensionResource(DimensionIds.teaserIconSize)
    val current: TalleNexTheme = TalleNexThemeProvider.getCurrent()
    val colorSurface: Color = if (style == TalleNexStyle.DEFAULT) {
        DesyAppTheme.colors.grey.g02
    } else {
        DesyAppTheme.colors.brand.secondary
    }
    // DEFAULT draws the theme's border only when one is set and otherwise adds nothing; FLOATING
    // always adds high elevation and the theme's floatingBorder.
    val defaultBorder: Modifier = when (style) {
        TalleNexStyle.DEFAULT -> Modifier.then(current.border?.let { Modifier.desyBorder(it) } ?: Modifier)
        TalleNexStyle.FLOATING -> Modifier
            .withElevation(DesyAppTheme.shadows.highElevation)
            .desyBorder(current.floatingBorder)
    }
    // The caller's modifier comes first, then the style border, then the click handler, which is
    // announced as a button.
    Surface(
        modifier = modifier.then(defaultBorder)
            .clickable(role = Role.Button, onClick = onClick),
        color = colorSurface,
    ) {
        Row(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.Top) {
            // Starts at 0, so before the first text layout the icon takes the first-line path
            // until onTextLayout stores the real count.
            var lineCount by remember { mutableIntStateOf(0) }
            Text(
                text = text,
                modifier = Modifier.weight(weight = 1.0f)
                    .align(Alignment.CenterVertically),
                color = DesyAppTheme.colors.grey.g07,
                style = DesyAppTheme.typography.body.bodyMRegular
                    .regular.value,
                onTextLayout = { textLayoutResult: TextLayoutResult ->
                    lineCount = textLayoutResult.lineCount
                },
            )
            // A single line is centred; otherwise the icon is centred on the first text line.
            val alignment: Modifier = if (lineCount == 1) {
                Modifier.align(Alignment.CenterVertically)
            } else {
                // For a 24sp line height at font scale 1 and a 16dp icon, the icon moves down (24
                // - 16) / 2 = 4dp.
                Modifier.alignCenterVerticallyToTextFirstLine(
                    padding,
                    DesyAppTheme.typography.body.bodyMRegular.regular.value
                        .lineHeight,
                )
            }
            Icon(
                modifier = Modifier.padding(start = spacing4).size(padding).then(alignment),
                painter = painterResource(DrawableIds.teaserIcon),
                contentDescription = null,
                tint = DesyAppTheme.colors.brand.primary,
            )
        }
    }
}

/**
 * Shifts the icon by half the difference between the text line height, converted to dp with the
 * current density, and the icon size, so a larger icon gets a negative offset; composed is needed
 * to read LocalDensity.
 */
private fun Modifier.alignCenterVerticallyToTextFirstLine(
    iconSize: Dp,
    lineHeight: TextUnit,
): Modifier = composed {
    val density = LocalDensity.current
    offset(y = (with(density) { lineHeight.toDp() } - iconSize) / 2)
}
