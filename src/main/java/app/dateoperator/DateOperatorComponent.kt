/*
 * Draws a flight's departure date and flight number in one full-width row, with the date first and
 * the flight number after a spacer. The column carries a single spoken description built from the
 * flight number, the operating-carrier text and the date. The visible date is hidden from
 * accessibility so it isn't read twice. The date's text style comes from the flavor theme.
 */
package app.dateoperator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import app.ui.extensions.getOperatingCarrierText
import spacing.FillRemainingSpacer
import spacing.getMarginDefault
import flight.number.FlightNumber
import flight.number.FlightNumberUiModel

/**
 * Composable of date & operator of a flight.
 *
 * @param uiModel the specific data model which will be displayed.
 * @param contentPadding padding applied to the entire component.
 * @param enabled whether the semantics of the children are merged into this component.
 */
@Composable
fun ComponentDateOperator(
  uiModel: DateOperatorUiModel,
  contentPadding: PaddingValues = PaddingValues(
    horizontal = getMarginDefault(),
    vertical = 0.dp
  ),
  enabled: Boolean = true
) {
  val theme = DateOperatorTheme.get()
  val contentDescription = getContentDescription(uiModel.flightNumber, uiModel.departureFlightDate)

  // When enabled is true, the children's semantics merge into this node, so a screen reader treats
  // the component as one item and announces contentDescription; when it is false, the children
  // keep their own nodes.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
      .semantics(mergeDescendants = enabled) { this.contentDescription = contentDescription }
      .padding(contentPadding)
      .testTagId(ViewIds.dateOperator)
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    ) {
      // invisibleToUser hides the date from accessibility because the column's description already
      // includes it.
      Text(
        modifier = Modifier.semantics(mergeDescendants = false) { this.invisibleToUser() },
        text = uiModel.departureFlightDate,
        style = theme.dateTextStyle
      )
      FillRemainingSpacer()
      FlightNumber(uiModel.flightNumber)
    }
  }
}

@Composable
private fun getContentDescription(
  flightNumber: FlightNumberUiModel,
  departureFlightDate: String
): String {
  val context = LocalContext.current
  // The airline code and number are joined with no separator; for example, "LH" and "400" give
  // "LH400".
  val flightNumberContentDescription =
    "${flightNumber.airlineIataCode}${flightNumber.flightNumber}"
  val operatingCarrierText = context.getOperatingCarrierText(
    flightNumber.operatingAirlineText,
    flightNumber.operatingFlightNumber
  )
  // The string resource gets three arguments in this order: the flight number text, the
  // operating-carrier text and the departure date.
  return stringResource(
    ResourceIds.dateOperatorUiModelP01,
    flightNumberContentDescription,
    operatingCarrierText,
    departureFlightDate
  )
}
