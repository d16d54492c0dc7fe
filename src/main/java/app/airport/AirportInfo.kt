/*
 * Draws one flight's route summary from an AirportInfoUiModel in two rows. The top row holds the
 * departure code, the flight icon and the arrival code. The bottom row holds both airport names,
 * with an optional duration between them. A per-side cancellation flag adds a
 * CancelledFlightMarker beside that side's code and strikes through that side's name. On both rows
 * each side gets a 0.45 weight, so departure and arrival take equal shares of the width left over.
 * The whole column carries one accessibility description built from the two airport names.
 */
package app.airport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.accessibility.iconContentDescription
import app.flight.CancelledFlightMarker
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import spacing.marginDefault as SpacerDefault
import app.ui.entry.testTagId as testTag
import designsystem.AppTheme

/**
 * By default the top padding comes from a dimension resource, there is no bottom padding, and both
 * sides use the standard margin; callers can pass their own PaddingValues.
 */
@Composable
fun AirportInfo(
    uiModel: AirportInfoUiModel,
    contentPadding: PaddingValues = PaddingValues(
        top = dimensionResource(DimenIds.airportInfoTopPadding),
        bottom = 0.dp,
        start = SpacerDefault,
        end = SpacerDefault
    )
) {
    // The theme supplies cityNameTextStyle, which both airport-name texts in the bottom row use.
    val theme = AirportInfoTheme.fromFlavor()

    // The departure name and then the arrival name fill the string resource's two format
    // arguments, so swapping them would reverse the route that is spoken.
    val contentDescription = stringResource(
        ResourceIds.flightRouteDescription,
        uiModel.departureAirport.name,
        uiModel.arrivalAirport.name
    )

    // The semantics modifier attaches the route sentence to the column node itself.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(contentPadding)
            .semantics { this.contentDescription = contentDescription }
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon keeps its own width, and the rest of the row is shared by weight.
            // wrapContentWidth(Start) pins the code to the leading edge of its share, and Box
            // draws the marker over the code text.
            Box(
                modifier = Modifier
                    .weight(weight = 0.45f)
                    .wrapContentWidth(align = Alignment.Start)
                    .height(intrinsicSize = IntrinsicSize.Min)
            ) {
                Text(
                    modifier = Modifier.testTag(ViewIds.departureAirportCode),
                    text = uiModel.departureAirport.code,
                    style = AppTheme.typography.body.copy(lineHeight = TextUnit.Unspecified),
                )
                // The marker appears only when the departure side is flagged as cancelled.
                if (uiModel.departureFlightCancelled)
                    CancelledFlightMarker()
            }

            // The Icon's own contentDescription is null because the iconContentDescription
            // modifier supplies the description from the same drawable id.
            Icon(
                modifier = Modifier
                    .testTag(ViewIds.flightIcon)
                    .iconContentDescription(uiModel.flightIcon),
                painter = painterResource(id = uiModel.flightIcon),
                contentDescription = null,
                tint = AppTheme.colors.primary,
            )

            // This mirrors the departure box but aligns to the end, so the arrival code sits
            // against the trailing edge.
            Box(
                modifier = Modifier
                    .weight(weight = 0.45f)
                    .wrapContentWidth(align = Alignment.End)
                    .height(intrinsicSize = IntrinsicSize.Min)
            ) {
                Text(
                    modifier = Modifier.testTag(ViewIds.arrivalAirportCode),
                    text = uiModel.arrivalAirport.code,
                    style = AppTheme.typography.body.copy(lineHeight = TextUnit.Unspecified)
                )
                if (uiModel.arrivalFlightCancelled)
                    CancelledFlightMarker()
            }
        }

        Row(
            horizontalArrangement = Arrangement.Center
        ) {
            // A name wraps to at most two lines, after which it is cut with an ellipsis; a
            // cancelled departure is shown struck through.
            Text(
                modifier = Modifier
                    .wrapContentWidth(align = Alignment.Start)
                    .weight(weight = 0.45f)
                    .testTag(ViewIds.departureAirportName),
                text = uiModel.departureAirport.name,
                style = theme.cityNameTextStyle,
                overflow = TextOverflow.Ellipsis,
                textDecoration = if (uiModel.departureFlightCancelled) {
                    TextDecoration.LineThrough
                } else TextDecoration.None,
                maxLines = 2
            )
            // When duration is null, nothing is drawn here and the two names share the row by
            // weight. Otherwise the box is a fixed 60 by 20 dp with 10 dp of padding on each side,
            // which leaves 40 dp for one line, aligned to the bottom of the row.
            uiModel.duration?.let {
                Text(
                    modifier = Modifier
                        .size(width = 60.dp, height = 20.dp)
                        .padding(horizontal = 10.dp)
                        .align(Alignment.Bottom)
                        .testTag(ViewIds.flightDuration),
                    text = it,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
            // Both wrapContentWidth(End) and TextAlign.End are set, so a name that wraps to two
            // lines is right-aligned within its share.
            Text(
                modifier = Modifier
                    .weight(weight = 0.45f)
                    .wrapContentWidth(align = Alignment.End)
                    .testTag(ViewIds.arrivalAirportName),
                text = uiModel.arrivalAirport.name,
                style = theme.cityNameTextStyle,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                textDecoration = if (uiModel.arrivalFlightCancelled) {
                    TextDecoration.LineThrough
                } else TextDecoration.None,
                maxLines = 2
            )
        }
    }
}
