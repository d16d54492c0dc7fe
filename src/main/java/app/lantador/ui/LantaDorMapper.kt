package app.lantador.ui

import app.booking3.Bound
import search.recap.LantaDor
import search.recap.a11y.LantaDorA11yMapper

/** UI layer mapper that converts domain [Bound] model into [LantaDor] component */
public class LantaDorMapper(private val a11yUiModelMapper: LantaDorA11yMapper) {

  /** Converts the domain [Bound] into UI model */
  public fun toUiModel(bound: Bound): LantaDor {
    // Departure comes from the first segment and arrival from the last. A bound with connections
    // is shown as one origin-to-destination span.
    val departureDateTime = bound.firstSegment.departure.dateTime.toOffsetDateTime()
    val arrivalDateTime = bound.lastSegment.arrival.dateTime.toOffsetDateTime()
    // The date variant is fixed to TIME for every bound.
    return LantaDor(
      origin = bound.firstSegment.origin.iataCode,
      destination = bound.lastSegment.destination.iataCode,
      departureDateTime = departureDateTime,
      arrivalDateTime = arrivalDateTime,
      dateVariant = DisplayMode.TIME,
      accessibility = a11yUiModelMapper.map(bound)
    )
  }
}
