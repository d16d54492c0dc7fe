/*
 * Draws a single row with three parts: departure details on the left, flight duration and overall
 * status in the middle, and arrival details on the right. The departure column measures its own
 * height and stores it in state. The middle column then uses that height, so its first and last
 * blocks line up with the departure column's top and bottom. Every visible Text is hidden from
 * accessibility services. Instead, the row merges into one node whose content description is built
 * from the model's accessibility list. The status and time colors come from mapping each message
 * severity to a theme color.
 */
package app.lorvato.composable

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.booking.emptyString
import app.flight.status.MessageSeverity
import flightstatus.FlightInfoA11yText
import app.flightinfo.mapping.FlightInfoUiModel
import app.resource.ViewIds
import app.resources.R
import app.ui.common.strikeThrough
import app.ui.common.toDpValue
import app.ui.entry.testIdentifier
import app.ui.entry.visible
import app.ui.spacing.MarginGridSide
import app.ui.spacing.MarginSmall
import app.ui.spacing.WeightSpacer

/**
 * A composable function that displays the flight information in the Trip Assistant.
 *
 * @param modifier The [Modifier] to modify the [LorvaToFlightInfo] composable.
 * @param uiModel The UI model of the flight information.
 * @param theme The theme for the flight info.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LorvaToFlightInfo(
    modifier: Modifier = Modifier,
    uiModel: FlightInfoUiModel,
    theme: LorvaToTheme,
) {
    // Holds the departure column's last measured height. The value is 85.dp until the first
    // onGloballyPositioned callback writes the real height. That write recomposes the middle
    // column with the measured value, so the first frame can use 85.dp.
    var labelHeight by remember { mutableStateOf(85.dp) }
    // Read during composition so the layout callback below can convert the pixel height to dp with
    // the current screen density.
    val density = LocalDensity.current

    // Computed in composition because each entry is resolved through stringResource. The entries
    // keep their list order and are joined with single spaces. An entry that resolves to an empty
    // string still adds its separator.
    val a11yTexts = uiModel.accessibility.a11yTexts.convertToString()
    // mergeDescendants makes the whole row one accessibility node with the combined description.
    // Each child Text is marked invisibleToUser, so screen readers speak only that description and
    // not the individual labels as well.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                contentDescription = a11yTexts
            }
            .padding(PaddingValues(start = MarginGridSide, end = MarginGridSide))
            .fillMaxWidth()
            .sizeIn(minHeight = 84.dp)
    ) {
        // The column is a fixed 95.dp wide. Its height grows or shrinks with how many of the
        // optional status, time and date rows are visible. That height is what gets written into
        // labelHeight.
        Column(
            modifier = Modifier
                .padding(end = MarginSmall)
                .onGloballyPositioned { coordinates ->
                    labelHeight = with(density) { coordinates.size.height.toDp() }
                }
                .width(95.dp)
        ) {
            // wrapContentWidth(Start) together with width(IntrinsicSize.Min) makes the box exactly
            // as wide as the code text, not the full column width. Anything drawn inside the box
            // therefore shares the text's bounds.
            Box(
                modifier = Modifier
                    .testIdentifier(ViewIds.flightProfileInfoDepartureLabel)
                    .wrapContentWidth(Alignment.Start)
                    .width(IntrinsicSize.Min)
                    .padding(bottom = MarginSmall)
            ) {
                // Setting lineHeight to TextUnit.Unspecified replaces the theme's line height, so
                // the code is laid out with the font's default line spacing.
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoDepartureText)
                        .semantics { invisibleToUser() },
                    text = uiModel.departureIataCode,
                    style = theme.iataCodeTextStyle.copy(
                        lineHeight = TextUnit.Unspecified,
                    ),
                    textAlign = TextAlign.Start
                )
                // The strikeThrough content is added inside the box only when the departure side's
                // hasDivider flag is set.
                if (uiModel.departureFlight.hasDivider) {
                    strikeThrough()
                }
            }

            // The model stores Android View visibility ints, and they are turned into a boolean
            // here. Any value other than View.VISIBLE, including INVISIBLE and GONE alike, passes
            // false to visible. The time and date boxes below use the same rule.
            Box(
                modifier = Modifier
                    .visible(uiModel.departureFlight.visibility.statusVisibility == View.VISIBLE)
                    .testIdentifier(
                        identifier = ViewIds.flightProfileInfoDepartureStatusLabel
                    )
            ) {
                // The status and time texts share one color, chosen from the departure status
                // severity, so both change color together.
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoDepartureStatusText)
                        .semantics { invisibleToUser() },
                    text = uiModel.departureFlight.status.text,
                    color = uiModel.departureFlight.status.severity.colorForStatus(theme),
                    style = theme.flightStatusTextStyle,
                    textAlign = TextAlign.Left
                )
            }

            Box(
                modifier = Modifier
                    .visible(uiModel.departureFlight.visibility.timeVisibility == View.VISIBLE)
                    .testIdentifier(
                        identifier = ViewIds.flightProfileInfoDepartureValueLabel
                    )
            ) {
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoDepartureValueText)
                        .semantics { invisibleToUser() },
                    text = uiModel.departureFlight.time,
                    color = uiModel.departureFlight.status.severity.colorForStatus(theme),
                    style = theme.timeTextStyle
                )
            }

            Box(
                modifier = Modifier
                    .visible(uiModel.departureFlight.visibility.dateVisibility == View.VISIBLE)
                    .testIdentifier(
                        identifier = ViewIds.flightProfileInfoDepartureDurationLabel
                    )
            ) {
                // The date uses the duration text style and takes no severity color, so it keeps
                // the style's own color.
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoDepartureDurationText)
                        .semantics { invisibleToUser() },
                    text = uiModel.departureFlight.date,
                    style = theme.durationTextStyle,
                    textAlign = TextAlign.Left
                )
            }
        }

        // The middle column takes the height measured for the departure column.
        Column(
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 84.dp)
                .height(labelHeight),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the flight is cancelled, the title and duration block is replaced by
            // WeightSpacer. In both cases the status column stays the last child, which
            // SpaceBetween places at the bottom of the measured height.
            if (!uiModel.isCancelled) {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier
                            .testIdentifier(ViewIds.flightProfileInfoMiddleTitleText)
                            .semantics { invisibleToUser() },
                        text = stringResource(R.string.trip_assistance_label_resumento),
                        style = theme.labelTextStyle,
                        textAlign = TextAlign.Center
                    )
                    Box(
                        modifier = Modifier
                            .testIdentifier(
                                identifier = ViewIds.flightProfileInfoMiddleTextLabel
                            )
                    ) {
                        // maxLines = 1 stops a long duration from wrapping. Wrapping would make
                        // the middle content taller than labelHeight, which fixes this column's
                        // height.
                        Text(
                            modifier = Modifier
                                .testIdentifier(ViewIds.flightProfileInfoMiddleText)
                                .semantics { invisibleToUser() },
                            text = uiModel.flightDuration,
                            style = theme.durationTextStyle,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            } else {
                WeightSpacer()
            }
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testIdentifier(ViewIds.flightProfileInfoMiddleStatusLabel)
            ) {
                // The bottom padding is derived from the duration style's font size through
                // toDpValue. If that style's size changes, the space under the overall status
                // changes too.
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoMiddleStatusText)
                        .semantics { invisibleToUser() }
                        .padding(bottom = theme.durationTextStyle.fontSize.toDpValue()),
                    text = uiModel.flightStatus.text,
                    color = uiModel.flightStatus.severity.colorForStatus(theme),
                    style = theme.infoStatusTextStyle,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Mirrors the departure column, with End alignment and right-aligned text. It does not
        // report its height, so only the departure column decides the middle column's height.
        Column(
            modifier = Modifier
                .padding(start = MarginSmall)
                .width(95.dp),
            horizontalAlignment = Alignment.End
        ) {
            Box(
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .testIdentifier(ViewIds.flightProfileInfoArrivalLabel)
                    .width(IntrinsicSize.Min)
                    .padding(bottom = MarginSmall)
            ) {
                // Uses the same Unspecified line height override as the departure code, so both
                // codes sit at matching heights.
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoArrivalText)
                        .semantics { invisibleToUser() },
                    text = uiModel.arrivalIataCode,
                    style = theme.iataCodeTextStyle.copy(
                       lineHeight = TextUnit.Unspecified
                    ),
                    textAlign = TextAlign.End
                )
                // As on the departure side, strikeThrough is drawn over the arrival code only when
                // hasDivider is true.
                if (uiModel.arrivalFlight.hasDivider) {
                    strikeThrough()
                }
            }

            // Shown only when the arrival statusVisibility equals View.VISIBLE. Any other value
            // hides it.
            Box(
                modifier = Modifier
                    .visible(uiModel.arrivalFlight.visibility.statusVisibility == View.VISIBLE)
                    .testIdentifier(
                        identifier = ViewIds.flightProfileInfoArrivalStatusLabel
                    )
            ) {
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoArrivalStatusText)
                        .semantics { invisibleToUser() },
                    text = uiModel.arrivalFlight.status.text,
                    color = uiModel.arrivalFlight.status.severity.colorForStatus(theme),
                    style = theme.flightStatusTextStyle,
                    textAlign = TextAlign.Right
                )
            }

            // The arrival time shares the arrival status severity color, so it matches the status
            // text above it.
            Box(
                modifier = Modifier
                    .visible(uiModel.arrivalFlight.visibility.timeVisibility == View.VISIBLE)
                    .testIdentifier(
                        identifier = ViewIds.flightProfileInfoArrivalTimeLabel
                    )
            ) {
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoArrivalTimeText)
                        .semantics { invisibleToUser() },
                    text = uiModel.arrivalFlight.time,
                    color = uiModel.arrivalFlight.status.severity.colorForStatus(theme),
                    style = theme.timeTextStyle,
                    textAlign = TextAlign.Right
                )
            }

            // The arrival date follows the same visibility rule and uncolored duration style as
            // the departure date.
            Box(
                modifier = Modifier
                    .visible(uiModel.arrivalFlight.visibility.dateVisibility == View.VISIBLE)
                    .testIdentifier(
                        identifier = ViewIds.flightProfileInfoArrivalDateLabel
                    )
            ) {
                Text(
                    modifier = Modifier
                        .testIdentifier(ViewIds.flightProfileInfoArrivalDateText)
                        .semantics { invisibleToUser() },
                    text = uiModel.arrivalFlight.date,
                    style = theme.durationTextStyle,
                    textAlign = TextAlign.Right
                )
            }
        }
    }
}

@Composable
private fun List<FlightInfoA11yText>.convertToString() =
    this.map {
        // Each accessibility entry becomes one localized sentence. The sentences are joined in the
        // order the model supplies them.
        it.getInformationText()
    }.joinToString(separator = " ")

/**
 * Only SUCCESS and ERROR get their own theme colors. Every other severity falls through to
 * defaultStatusColor. For example, an ERROR status on the arrival side colors both the arrival
 * status and the arrival time with errorStatusColor.
 */
private fun MessageSeverity.colorForStatus(theme: LorvaToTheme) = when (this) {
    MessageSeverity.SUCCESS -> theme.successStatusColor
    MessageSeverity.ERROR -> theme.errorStatusColor
    else -> theme.defaultStatusColor
}

/**
 * Used as an expression without an else branch, so Kotlin only compiles this when every variant of
 * FlightInfoA11yText is covered. Adding a variant requires a new branch here. Each branch inserts
 * that variant's fields into its string resource as format arguments, in the order they are
 * listed.
 */
@Composable
private fun FlightInfoA11yText.getInformationText() = when (this) {
    is FlightInfoA11yText.BookingStatus -> stringResource(
        R.string.trip_assistant_o_flight_accessibility_offline,
        this.text
    )

    is FlightInfoA11yText.Cancelled -> stringResource(
        R.string.trip_assistant_o_flight_info_accessibility_canceled,
        this.departureCode,
        this.arrivalCode,
        this.formattedDate
    )

    is FlightInfoA11yText.ScheduledArrival -> stringResource(
        R.string.trip_assistant_o_flight_arrival_scheduled,
        this.date
    )

    is FlightInfoA11yText.DelayedArrival -> stringResource(
        R.string.trip_assistant_o_arrival_delay,
        this.date
    )

    is FlightInfoA11yText.ScheduledDeparture -> emptyString()
    // OnTime is matched by equality, with no is check, and uses a string resource with no
    // arguments. ScheduledDeparture, just above, adds nothing to the description except the
    // joining space.
    FlightInfoA11yText.OnTime -> stringResource(R.string.trip_assistant_o_departure_on_time)
    is FlightInfoA11yText.EstimatedAt -> stringResource(
        R.string.trip_assistant_o_flight_info_arrival_scheduled,
        this.time
    )

    is FlightInfoA11yText.DelayedDeparture -> stringResource(
        R.string.trip_assistant_o_departure_delay,
        this.time
    )

    is FlightInfoA11yText.FlightDuration -> stringResource(
        R.string.trip_assistant_o_flight_info_duration,
        this.flightDuration
    )

    is FlightInfoA11yText.TripFromToScheduled -> stringResource(
        R.string.trip_assistant_o_flight_info_departure_scheduled,
        this.departureCode,
        this.arrivalCode,
        this.formattedDate
    )
}
