/*
 * Draws a one-line trip recap on a themed 36dp bar: origin code, an icon and the destination code,
 * with a formatted date range on the right. Colors and the airport-code style come from
 * LantaDorTheme.resolve, and the dates come from DateRangeFormatter. The spoken text is built by
 * turning each FlightInfoA11yText into a string resource and joining them, and it replaces the
 * semantics of every child.
 */
package app.lantador.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.format.DateRangeFormatter
import app.resource.DrawableIds
import app.resources3.ResourceIds
import search.recap.LantaDor
import search.recap.a11y.FlightInfoA11yText

/**
 * A component that displays a search recap with airport codes, date/time information, and an icon
 *
 * @param modifier The modifier to be applied to the component
 * @param uiModel The [LantaDor] model containing all data to be displayed
 */

@Composable
internal fun LantaDor(
  modifier: Modifier = Modifier,
  uiModel: LantaDor
) {
  // Resolved on every composition; it throws for any flavor LantaDorTheme does not list, so this
  // component only works under one of its five flavors.
  val theme = LantaDorTheme.resolve()
  // Items are joined with single spaces in list order, so details, departure and arrival become
  // three sentences in one string; an empty list gives an empty description.
  val contentDescription =
    convertToString(flightInfoList = uiModel.accessibility.flightInfos)
  // The caller's modifier is chained after full width and semantics, so its padding or size
  // applies on top of them, not in place of them.
  Column(
    modifier =
      Modifier
        .fillMaxWidth()
        .clearAndSetSemantics {
          // clearAndSetSemantics drops the semantics of every child, which is why the icon passes
          // a null description and the visible texts carry no labels of their own.
          this.contentDescription = contentDescription
        }.then(modifier)
  ) {
    // The Row and the date Text are both direct children of this fixed-height Surface, so they are
    // drawn over each other rather than stacked.
    Surface(
      modifier =
        Modifier
          .fillMaxWidth()
          .height(36.dp),
      color = theme.backgroundColor
    ) {
      Row(
        horizontalArrangement = Arrangement.Start
      ) {
        Box(
          modifier =
            Modifier
              .padding(start = 10.dp, top = 3.dp)
              .wrapContentWidth(Alignment.Start)
              .height(IntrinsicSize.Min)
        ) {
          // When built by LantaDorMapper, this is the first segment's IATA code.
          Text(
            text = uiModel.origin,
            style = theme.airportCodeStyle,
            color = theme.airportTextColor
          )
        }

        // Decorative only; the route is already spoken through the merged content description.
        Icon(
          painter = painterResource(id = DrawableIds.lantaDorIcon),
          contentDescription = null,
          modifier =
            Modifier
              .padding(start = 5.dp, top = 2.dp),
          tint = theme.iconColor
        )

        // Uses the same top offset and text style as the origin box, so both codes line up.
        Box(
          modifier =
            Modifier
              .padding(start = 4.dp, top = 3.dp)
              .wrapContentWidth(Alignment.End)
              .height(IntrinsicSize.Min)
        ) {
          Text(
            text = uiModel.destination,
            style = theme.airportCodeStyle,
            color = theme.airportTextColor
          )
        }
      }

      // Surface stretches its children to full width, so the end alignment places the dates on the right
      Text(
        modifier =
          Modifier
            .padding(start = 4.dp, top = 3.dp, end = 15.dp),
        text = DateRangeFormatter.format(
          startDateTime = uiModel.departureDateTime,
          endDateTime = uiModel.arrivalDateTime,
          dateVariant = uiModel.dateVariant
        ),
        color = theme.dateTimeTextColor,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.labelMedium
      )
    }
  }
}

/** Convert the flight info accessibility list to string */
@Composable
private fun convertToString(flightInfoList: List<FlightInfoA11yText>): String =
  flightInfoList.map { flightInfo -> getFlightIndicatorContentDescription(flightInfo) }
    .joinToString(" ")

/** Get the string accessible description from [flightInfo] */
@Composable
private fun getFlightIndicatorContentDescription(flightInfo: FlightInfoA11yText): String =
  when (flightInfo) {
    is FlightInfoA11yText.FlightDetails -> stringResource(
      ResourceIds.flightDetailsDescription,
      flightInfo.departureCityName,
      flightInfo.arrivalCityName
    )

    is FlightInfoA11yText.DepartureTime -> stringResource(
      ResourceIds.departureTimeDescription,
      flightInfo.departureTime
    )

    is FlightInfoA11yText.ArrivalTime -> stringResource(
      ResourceIds.arrivalTimeDescription,
      flightInfo.arrivalTime
    )
  }
