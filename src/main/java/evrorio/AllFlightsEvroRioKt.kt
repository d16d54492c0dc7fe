/*
 * Draws a flight info card in Compose: an optional centred middle status line, then a row of
 * departure and arrival status messages, then a row of departure and arrival times. In each row a
 * weighted spacer pushes departure to the left edge and arrival to the right. The column carries
 * one accessibility description, which getContentDescription builds from the same model. The flag
 * and GONE checks decide which parts are composed. isGone and hasNoVisibleStatus combine those
 * checks for the middle status and the description.
 */
package evrorio

import android.view.View.GONE
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import spacing.SpacerXSmall
import flight.FlightEventVisibilityUiModel
import app.flightinfo.mapping.FlightInfoTheme
import app.flightinfo.mapping.FlightInfoUiModel
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import designsystem.AppTheme
import app.ui.entry.testTagId
import app.ui.entry.withDisabledState

@Composable
fun AllFlightsEvroRio(uiModel: FlightInfoUiModel) {
    // Resolved here, before the Column, because stringResource needs composable scope and the
    // semantics block is not composable.
    val contentDescription = getContentDescription(uiModel)
    Column(modifier = Modifier
        .padding(horizontal = dimensionResource(DimenIds.evroRioSpacing))
        .padding(bottom = dimensionResource(DimenIds.evroRioSpacing))
        .fillMaxWidth()
        .wrapContentHeight()
        .semantics { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Center) {

        // The middle status Text is composed unless every part is hidden. If the status is hidden
        // but a departure time is visible, the Text stays and middleStatusHeight gives it a fixed
        // evroRioSpacing height.
        if (!hasNoVisibleStatus(uiModel)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .middleStatusHeight(uiModel)
                    .withDisabledState(uiModel.isMiddleStatusVisible)
                    .testTagId(ViewIds.middleStatus),
                text = uiModel.middleStatusUiModel.message,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelMedium,
                color = FlightInfoTheme.getMiddleStatusColor(
                    uiModel.middleStatusUiModel.type,
                )
            )
        }

        // This uses isMiddleStatusVisible, not hasNoVisibleStatus, so a Text kept only for its
        // reserved height gets no extra spacer.
        if (uiModel.isMiddleStatusVisible) {
            SpacerXSmall()
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // departure
            if (uiModel.departureFlight.visibilityUiModel.status != GONE) {
                Text(
                    modifier = Modifier.testTagId(ViewIds.departureFlight),
                    text = uiModel.departureFlight.flightStatusUiModel.message,
                    style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.Light),
                    color = FlightInfoTheme.getMiddleStatusColor(
                        uiModel.departureFlight.flightStatusUiModel.type,
                    )
                )
            }
            // The weight takes all width left over. If departure is GONE, arrival still sits at
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // arrival
            if (uiModel.arrivalFlight.visibilityUiModel.status != GONE) {
                Text(
                    modifier = Modifier.testTagId(ViewIds.arrivalFlight),
                    text = uiModel.arrivalFlight.flightStatusUiModel.message,
                    style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.Light),
                    color = FlightInfoTheme.getMiddleStatusColor(
                        uiModel.arrivalFlight.flightStatusUiModel.type,
                    )
                )
            }
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // departure
            if (uiModel.departureFlight.visibilityUiModel.time != GONE) {
                // The time takes its colour from the flight's status type, so time and status of
                // one flight always share a colour.
                Text(
                    modifier = Modifier.testTagId(ViewIds.departureTime),
                    text = uiModel.departureFlight.flightTime,
                    style = AppTheme.typography.labelMedium,
                    color = FlightInfoTheme.getMiddleStatusColor(
                        uiModel.departureFlight.flightStatusUiModel.type,
                    )
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // arrival
            if (uiModel.arrivalFlight.visibilityUiModel.time != GONE) {
                Text(
                    modifier = Modifier.testTagId(ViewIds.arrivalTime),
                    text = uiModel.arrivalFlight.flightTime,
                    style = AppTheme.typography.labelMedium,
                    color = FlightInfoTheme.getMiddleStatusColor(
                        uiModel.arrivalFlight.flightStatusUiModel.type,
                    )
                )
            }
        }
    }
}

/**
 * composed is needed because dimensionResource must be read inside composition. A hidden status
 * still takes evroRioSpacing of height.
 */
private fun Modifier.middleStatusHeight(uiModel: FlightInfoUiModel) =
    this.composed {
        if (uiModel.isMiddleStatusVisible) {
            this.wrapContentHeight()
        } else {
            this.height(dimensionResource(DimenIds.evroRioSpacing))
        }
    }

@Composable
private fun getContentDescription(
    uiModel: FlightInfoUiModel,
): String {

    // Each part becomes an empty string when its section is hidden, so the final concatenation
    // never needs null checks.
    val firstPart: String = when (uiModel.isMiddleStatusVisible) {
        true -> stringResource(
            id = ResourceIds.middleStatusDescription,
            formatArgs = *arrayOf(uiModel.middleStatusUiModel.message)
        )

        false -> ""
    }

    // Departure text is dropped only when both status and time are GONE. If just one is GONE, both
    // the message and the time are still passed as format arguments.
    val secondPart: String = when (isGone(uiModel.departureFlight.visibilityUiModel)) {
        false -> stringResource(
            id = ResourceIds.departureDescription,
            formatArgs = *arrayOf(
                uiModel.departureFlight.flightStatusUiModel.message,
                uiModel.departureFlight.flightTime,
            )
        )

        true -> ""
    }

    val thirdPart: String = when (isGone(uiModel.arrivalFlight.visibilityUiModel)) {
        false -> stringResource(
            id = ResourceIds.arrivalDescription,
            formatArgs = *arrayOf(
                uiModel.arrivalFlight.flightStatusUiModel.message,
                uiModel.arrivalFlight.flightTime,
            )
        )

        true -> ""
    }

    // Parts are joined with single spaces whatever their content. For example, with only arrival
    // visible the result is two spaces followed by the arrival text.
    return (firstPart + " " + secondPart + " " + thirdPart)
}

/**
 * True only when both fields equal View.GONE. Any other value, such as INVISIBLE, counts as not
 * gone.
 */
private fun isGone(flight: FlightEventVisibilityUiModel): Boolean {
    return flight.status == GONE && flight.time == GONE
}

/**
 * This reads middleStatusUiModel.isVisible, while the rest of the file reads
 * uiModel.isMiddleStatusVisible. It is true only when that flag is false and both flights are
 * fully gone.
 */
private fun hasNoVisibleStatus(uiModel: FlightInfoUiModel): Boolean {
    return !uiModel.middleStatusUiModel.isVisible
            && isGone(uiModel.departureFlight.visibilityUiModel) && isGone(uiModel.arrivalFlight.visibilityUiModel)
}
