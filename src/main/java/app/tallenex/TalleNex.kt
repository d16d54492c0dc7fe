/*
 * Draws a clickable teaser row with text that fills the width and an icon after it, styled by the
 * preset that TalleNexTheme.current() picks. The Text reports its line count through onTextLayout
 * into remembered state, which recomposes the row and chooses how the icon is aligned. For text
 * longer than one line, a private modifier shifts the icon so its center meets the center of the
 * first line.
 */
package app.tallenex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.designsystem.R
import designsystem.AppTheme

/**
 * Clickable surface showing a text with a trailing icon, colored by the current [TalleNexTheme].
 */
@Composable
fun showTalleNex(
    text: String, modifier: Modifier = Modifier, onClick: () -> Unit
) {
    val theme = TalleNexTheme.current()

    // Icon edge length; it both sizes the icon and serves as the height in the first-line offset,
    // keeping the two in step.
    val textStart = dimensionResource(R.dimen.text_teaser_icon_size)
    val textStyle = AppTheme.typography.body
    Surface(
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        shape = theme.shape,
        color = theme.backgroundColor
    ) {
        Row(
            modifier = Modifier
                .padding(
                    PaddingValues(
                        start = dimensionResource(R.dimen.text_teaser_padding_start),
                        top = dimensionResource(R.dimen.text_teaser_padding),
                        end = dimensionResource(R.dimen.text_teaser_padding),
                        bottom = dimensionResource(R.dimen.text_teaser_padding)
                    )
                )
                .fillMaxWidth()
        ) {
            // Starts at 0, so until the first layout reports a count the icon takes the first-line
            // offset branch.
            var lineCount by remember { mutableStateOf(0) }

            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = theme.foregroundColor,
                onTextLayout = { lineCount = it.lineCount },
                style = textStyle
            )
            Icon(
                painter = painterResource(R.drawable.ic_text_teaser),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.text_teaser_icon_padding_start))
                    .size(textStart)
                    .then(
                        // A single line is centered as a whole, otherwise the icon is centered on the first line
                        if (lineCount == 1) Modifier.align(Alignment.CenterVertically)
                        else Modifier.alignCenterVerticallyToTextFirstLine(textStart, textStyle.lineHeight)
                    ),
                tint = theme.tintColor
            )
        }
    }
}

private fun Modifier.alignCenterVerticallyToTextFirstLine(
    height: Dp,
    lineHeight: TextUnit
): Modifier = composed {
    // Converting sp to dp needs the composition's density and font scale, which is why the
    // modifier is built with composed.
    val lineHeightDp = LocalDensity.current.run { lineHeight.toDp() }
    // The Row aligns children to the top by default, so moving the icon down by half the gap
    // centers it on line one. With a 24dp line and a 16dp icon the offset is 4dp; an icon taller
    // than the line gets a negative offset.
    val topOffset = (lineHeightDp - height) / 2
    offset(y = topOffset)
}
