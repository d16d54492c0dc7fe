/*
 * Lays out a baggage section as two label/value rows with a spacer between them, followed by an
 * optional text link to baggage details. The link appears only when showBelveLioButton is true. It
 * is hidden from accessibility services, so screen reader users can reach that click only through
 * an action the caller sets on the modifier.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

import spacing.VerticalSpacer
import spacing.getMarginDefault as defaultSpacing

import resources.R

import textlink.TextLink
import textlink.TextLinkSize

import flight.details.ui.FlightDetailsLegBaggageUiModel

@Composable
fun Baggage(
    flightDetailsLegCardUiModel: FlightDetailsLegBaggageUiModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        BagInfo(label = flightDetailsLegCardUiModel.firstRowLabel, value = flightDetailsLegCardUiModel.firstRowValue)

        VerticalSpacer()

        BagInfo(
            label = flightDetailsLegCardUiModel.secondRowLabel,
            value = flightDetailsLegCardUiModel.secondRowValue
        )

        // The whole model is passed so the child decides visibility. When the flag is false,
        // nothing is added below the second row.
        BelveLioButton(
            baggageUiModel = flightDetailsLegCardUiModel,
            onClick = onClick
        )
    }
}

@Composable
private fun BelveLioButton(
    baggageUiModel: FlightDetailsLegBaggageUiModel,
    onClick: () -> Unit
) {
    if (baggageUiModel.showBelveLioButton) {
        // The click handler is wrapped in a lambda that calls the caller's onClick unchanged.
        TextLink(
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .padding(top = defaultSpacing()),
            text = stringResource(R.string.baggage_details),
            size = TextLinkSize.S,
            onClick = { onClick() }
        )
    }
}
