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
import androidx.compose.ui.text.style.TextAlign
import components.SpacerXSmall
import flight.FlightEventVisibilityUiModel
import app.flightinfo.mapping.FlightInfoTheme
import app.flightinfo.mapping.FlightInfoUiModel
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import tA.a_2
import designsystem.AppTheme
import app.pnr.ui.testTagId
import app.pnr.ui.withDisabledState

@a_2
@Composable
fun AllFlightsEvroRio(uiModel: FlightInfoUiModel) {
    // One description covers the whole column and is set on it through semantics.
    val contentDescription = getContentDescription(uiModel)
    Column(modifier = Modifier
        .padding(horizontal = dimensionResource(DimenIds.evroRioSpacing))
        .padding(bottom = dimensionResource(DimenIds.evroRioSpacing))
        .fillMaxWidth()
        .wrapContentHeight()
        .semantics { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Center) {

        // The status line is composed unless there is no status and both flights are fully gone,
        // so it can exist while isMiddleStatusVisible is false; middleStatusHeight then gives it a
        // fixed height instead of its text height.
        if (!hasNoVisibleStatus(uiModel)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .middleStatusHeight(uiModel)
                    .withDisabledState(uiModel.isMiddleStatusVisible)
                    .testTagId(ViewIds.middleStatus),
                text = uiModel.middleStatusUiModel.text,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelMedium,
                color = FlightInfoTheme.resolveColor(
                    uiModel.middleStatusUiModel.theme,
                )
            )
        }

        // Keyed on isMiddleStatusVisible, not on whether the status text was composed above.
        if (uiModel.isMiddleStatusVisible) {
            SpacerXSmall()
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // departure
            if (uiModel.departureFlight.visibility.labelVisibility != GONE) {
                Text(
                    modifier = Modifier.testTagId(ViewIds.departureFlight),
                    text = uiModel.departureFlight.label.text,
                    style = AppTheme.typography.labelMediumLight,
                    color = FlightInfoTheme.resolveColor(
                        uiModel.departureFlight.label.theme,
                    )
                )
            }
            // The weighted spacer keeps arrival on the end edge even when departure is not
            // composed.
            Spacer(modifier = Modifier.weight(1f))
            // arrival
            if (uiModel.arrivalFlight.visibility.labelVisibility != GONE) {
                Text(
                    modifier = Modifier.testTagId(ViewIds.arrivalFlight),
                    text = uiModel.arrivalFlight.label.text,
                    style = AppTheme.typography.labelMediumLight,
                    color = FlightInfoTheme.resolveColor(
                        uiModel.arrivalFlight.label.theme,
                    )
                )
            }
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // departure
            if (uiModel.departureFlight.visibility.timeVisibility != GONE) {
                // Colour comes from the label's theme, so the time matches its label.
                Text(
                    modifier = Modifier.testTagId(ViewIds.departureTime),
                    text = uiModel.departureFlight.time,
                    style = AppTheme.typography.labelMedium,
                    color = FlightInfoTheme.resolveColor(
                        uiModel.departureFlight.label.theme,
                    )
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // arrival
            if (uiModel.arrivalFlight.visibility.timeVisibility != GONE) {
                Text(
                    modifier = Modifier.testTagId(ViewIds.arrivalTime),
                    text = uiModel.arrivalFlight.time,
                    style = AppTheme.typography.labelMedium,
                    color = FlightInfoTheme.resolveColor(
                        uiModel.arrivalFlight.label.theme,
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

    // Keyed on isMiddleStatusVisible, not hasStatus, so a status composed at fixed height is left
    // out of the description.
    val firstPart: String = when (uiModel.isMiddleStatusVisible) {
        true -> stringResource(
            id = ResourceIds.middleStatusDescription,
            formatArgs = *arrayOf(uiModel.middleStatusUiModel.text)
        )

        false -> ""
    }

    // isGone needs both label and time GONE, so departure is described whenever either one shows,
    // even if the label itself is hidden.
    val secondPart: String = when (isGone(uiModel.departureFlight.visibility)) {
        false -> stringResource(
            id = ResourceIds.departureDescription,
            formatArgs = *arrayOf(
                uiModel.departureFlight.label.text,
                uiModel.departureFlight.time,
            )
        )

        true -> ""
    }

    val thirdPart: String = when (isGone(uiModel.arrivalFlight.visibility)) {
        false -> stringResource(
            id = ResourceIds.arrivalDescription,
            formatArgs = *arrayOf(
                uiModel.arrivalFlight.label.text,
                uiModel.arrivalFlight.time,
            )
        )

        true -> ""
    }

    // Parts are joined with single spaces even when empty. With only arrival shown the result is
    // two spaces followed by the arrival text.
    return (firstPart + " " + secondPart + " " + thirdPart)
}

private fun isGone(flight: FlightEventVisibilityUiModel): Boolean {
    // Returns true only if both label and time are GONE; one visible field is enough to count as
    // shown.
    return flight.labelVisibility == GONE && flight.timeVisibility == GONE
}

private fun hasNoVisibleStatus(uiModel: FlightInfoUiModel): Boolean {
    return !uiModel.middleStatusUiModel.hasStatus
            && isGone(uiModel.departureFlight.visibility) && isGone(uiModel.arrivalFlight.visibility)
}
