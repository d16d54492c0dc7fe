/*
 * Draws the flight information card in Compose: a centred middle status line, then three rows that
 * put departure on the left and arrival on the right for status, time and date. All text comes
 * from FlightInfoUiModel. Each slot's View visibility code decides whether its Text is composed at
 * all (GONE) or composed but passed false to visible (INVISIBLE). Screen readers get one joined
 * description built from the model's accessibility texts instead of the separate Texts.
 */
package app.flightinfo.mapping

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.resource.ViewIds
import app.resources3.R
import app.booking.emptyString
import spacing.marginDefault
import androidx.compose.ui.res.stringResource
import app.ui.entry.testTagId
import app.ui.entry.visible
import flightstatus.FlightInfoA11yText

@Composable
fun FlightInfo(
    uiModel: FlightInfoUiModel,
    paddingValues: PaddingValues = PaddingValues(start = marginDefault, end = marginDefault, bottom = marginDefault)
) {
    val theme = FlightInfoTheme.get()
    // This is resolved during composition because each entry is turned into a string resource.
    val informationText = convertToString(uiModel.accessibility.flightInfoA11yTexts)
    // The whole block is announced as one description; the single texts are hidden from accessibility.
    Column(
        modifier = Modifier
            .semantics { contentDescription = informationText }
            .padding(paddingValues)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Unlike the row texts, the middle status is always composed and gets its visibility only
        // from isMiddleStatusVisible, not from a View code.
        Text(
            text = uiModel.middleStatusUiModel.message,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .fillMaxWidth()
                .visible(uiModel.isMiddleStatusVisible)
                .testTagId(ViewIds.middleStatus),
            color = FlightInfoTheme.getMiddleStatusColor(uiModel.middleStatusUiModel.type),
            textAlign = TextAlign.Center,
            style = theme.middleStatusTextStyle
        )

        // A spacer with 6dp top padding leaves a 6dp gap between the middle status and the rows.
        Spacer(modifier = Modifier.padding(top = 6.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // GONE leaves the Text out of the row, while INVISIBLE and VISIBLE both compose it and
            // only VISIBLE passes true to visible.
            if (uiModel.departureFlight.visibilityUiModel.status != View.GONE) {
                Text(
                    text = uiModel.departureFlight.flightStatusUiModel.message,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .visible(uiModel.departureFlight.visibilityUiModel.status == View.VISIBLE)
                        .testTagId(ViewIds.departureStatus),
                    color = FlightInfoTheme.getMiddleStatusColor(uiModel.departureFlight.flightStatusUiModel.type),
                    style = theme.flightStatusTextStyle
                )
            }
            // The weighted spacer takes all leftover width, which pushes the arrival text to the
            // right edge even when the departure slot is missing.
            Spacer(modifier = Modifier.weight(1f))
            if (uiModel.arrivalFlight.visibilityUiModel.status != View.GONE) {
                Text(
                    text = uiModel.arrivalFlight.flightStatusUiModel.message,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .visible(uiModel.arrivalFlight.visibilityUiModel.status == View.VISIBLE)
                        .testTagId(ViewIds.arrivalStatus),
                    color = FlightInfoTheme.getMiddleStatusColor(uiModel.arrivalFlight.flightStatusUiModel.type),
                    style = theme.flightStatusTextStyle
                )
            }
        }

        // In the time row the departure and arrival slots are checked separately, so one side can
        // be hidden while the other shows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Times reuse the status colour of their own flight, so a coloured status type also
            // tints the time below it.
            if (uiModel.departureFlight.visibilityUiModel.time != View.GONE) {
                Text(
                    text = uiModel.departureFlight.flightTime,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .visible(uiModel.departureFlight.visibilityUiModel.time == View.VISIBLE)
                        .testTagId(ViewIds.departureTime),
                    color = FlightInfoTheme.getMiddleStatusColor(uiModel.departureFlight.flightStatusUiModel.type),
                    style = theme.timeTextStyle
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (uiModel.arrivalFlight.visibilityUiModel.time != View.GONE) {
                Text(
                    text = uiModel.arrivalFlight.flightTime,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .visible(uiModel.arrivalFlight.visibilityUiModel.time == View.VISIBLE)
                        .testTagId(ViewIds.arrivalTime),
                    color = FlightInfoTheme.getMiddleStatusColor(uiModel.arrivalFlight.flightStatusUiModel.type),
                    style = theme.timeTextStyle
                )
            }
        }

        // The date row follows each side's scheduledTime visibility code, and dates keep the
        // theme's text style without the status colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            if (uiModel.departureFlight.visibilityUiModel.scheduledTime != View.GONE) {
                Text(
                    text = uiModel.departureFlight.date,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .visible(uiModel.departureFlight.visibilityUiModel.scheduledTime == View.VISIBLE)
                        .testTagId(ViewIds.departureDate),
                    textAlign = TextAlign.Left,
                    style = theme.scheduledTimeTextStyle
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (uiModel.arrivalFlight.visibilityUiModel.scheduledTime != View.GONE) {
                Text(
                    text = uiModel.arrivalFlight.date,
                    modifier = Modifier
                        .semantics { hideFromAccessibility() }
                        .visible(uiModel.arrivalFlight.visibilityUiModel.scheduledTime == View.VISIBLE)
                        .testTagId(ViewIds.arrivalDate),
                    textAlign = TextAlign.Right,
                    style = theme.scheduledTimeTextStyle
                )
            }
        }
    }
}

/**
 * Every entry takes a slot in the result, in list order and with exactly one space between
 * neighbours, and this includes the entry produced for TripFromToScheduled.
 */
@Composable
private fun convertToString(list: List<FlightInfoA11yText>): String =
    list.map { it.getInformationText() }.joinToString(" ")

/**
 * This expression when has no else branch, so it compiles only while every FlightInfoA11yText kind
 * is listed, and a new kind needs its own branch here.
 */
@Composable
private fun FlightInfoA11yText.getInformationText(): String = when (this) {
    is FlightInfoA11yText.TripFromToScheduled -> emptyString()
    is FlightInfoA11yText.ScheduledDeparture -> stringResource(R.string.AcFlightInfoDepartureA11yScheduled, departureTime)
    // OnTime is matched by equality rather than by is, so it is a single object and carries no
    // time argument.
    FlightInfoA11yText.OnTime -> stringResource(R.string.AcFlightInfoA11yOnTime)
    is FlightInfoA11yText.EstimatedAt -> stringResource(R.string.AcFlightInfoA11yEstimated, bestTime)
    is FlightInfoA11yText.DelayedDeparture -> stringResource(R.string.AcFlightInfoA11yDelayedDeparture, departureTime)
    is FlightInfoA11yText.ScheduledArrival -> stringResource(R.string.AcFlightInfoA11yArrivalScheduled, arrivalTime)
    is FlightInfoA11yText.DelayedArrival -> stringResource(R.string.AcFlightInfoA11yDelayedArrival, arrivalTime)
    is FlightInfoA11yText.FlightDuration -> stringResource(R.string.AcFlightInfoA11yFlightDuration, duration)
    is FlightInfoA11yText.Cancelled -> stringResource(R.string.AcFlightInfoA11yCancelledDeparture, departureTime)
    is FlightInfoA11yText.BookingStatus -> stringResource(R.string.AcFlightStatus, status)
}
