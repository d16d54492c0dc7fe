/*
 * Draws a list of HeaderItem values as one wrapping row, in list order, with MarginSmall between
 * neighbours. Each kind has its own composable. Text and icons are tinted by isActive.
 * Struck-through names are a Text with a line overlaid by StrikeThrough. Text style and tints come
 * from the TaltaRoTheme read at the top, while the strike line's thickness and colour come from
 * DimenIds and AppTheme.
 */
package taltaro.header

import accessibility.invisibleToUser
import accessibility.scalableDimenRes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit

import constants.FlightWidgetHeaderDimens
import constants.FlightWidgetHeaderId

import designsystem.AppTheme

import dimens.MarginSmall

import app.resource.DimenIds

import testtag.testTagId

import app.flight.ui.TaltaRoTheme

/**
 * Renders the header row for a flight widget: a horizontal flow of stop names separated by transport icons,
 * with strikethrough styling for the stops of a cancelled flight.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Suppress("CyclomaticComplexMethod")
fun TaltaRoHeader(
    modifier: Modifier = Modifier,
    headerItems: List<HeaderItem>,
) {
    // Read once and shared by every item below for the title style and both tints.
    val theme = TaltaRoTheme.current()
    // FlowRow moves items to a new line when the width runs out, so a long route wraps instead of
    // being clipped.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MarginSmall),
    ) {
        // Both text branches clear the theme's line height so names follow the font's own metrics;
        // icons carry no content description and are centred vertically in their row.
        headerItems.forEach { item ->
            when (item) {
                is HeaderItem.Text -> Text(
                    text = item.text,
                    modifier = Modifier.testTagId(FlightWidgetHeaderId.SEGMENT_TEXT).height(IntrinsicSize.Min),
                    style = theme.titleTextStyle.copy(
                        lineHeight = TextUnit.Unspecified,
                    ),
                    color = if (item.isActive) theme.activeTint else theme.inactiveTint,
                )

                // Strikethrough is drawn as a line centered over the text, inside a Min-height Box.
                is HeaderItem.StrikeThroughText -> Box(
                    modifier = Modifier.wrapContentWidth(Alignment.Start).height(IntrinsicSize.Min),
                ) {
                    // No color is passed and StrikeThroughText has no isActive, so struck names
                    // keep the default text colour rather than a theme tint.
                    Text(
                        text = item.text,
                        modifier = Modifier.testTagId(FlightWidgetHeaderId.SEGMENT_TEXT),
                        style = theme.titleTextStyle.copy(
                            lineHeight = TextUnit.Unspecified,
                        ),
                    )
                    // Placed after the Text so the line is drawn on top of it.
                    StrikeThrough()
                }

                is HeaderItem.Icon -> Icon(
                    modifier = Modifier
                        .invisibleToUser()
                        .align(Alignment.CenterVertically)
                        .testTagId(FlightWidgetHeaderId.TRANSFER_TRANSPORT)
                        .scalableDimenRes(FlightWidgetHeaderDimens.ICON),
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    tint = if (item.isActive) theme.activeTint else theme.inactiveTint,
                )
            }
        }
    }
}

/**
 * The BoxScope receiver is needed for align; fillMaxWidth takes the enclosing Box's width, which
 * wraps the text, so the line spans just the name.
 */
@Composable
private fun BoxScope.StrikeThrough() {
    // The colour is a fixed AppTheme value, not one of the TaltaRoTheme tints used elsewhere in
    // the header.
    Box(
        modifier =
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(dimensionResource(DimenIds.STRIKE_THROUGH_HEIGHT))
                .background(AppTheme.colors.atmCyan100),
    )
}
