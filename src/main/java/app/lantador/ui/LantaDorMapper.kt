package app.lantador.ui

import app.booking3.Bound
import search.recap.LantaDor
import search.recap.a11y.LantaDorA11yUiMapper

/** UI layer mapper that converts domain [Bound] model into [LantaDor] component */
public class LantaDorMapper(private val a11yUiModelMapper: LantaDorA11yUiMapper) {

  /** Converts the domain [Bound] into UI model */
  public fun toUiModel(bound: Bound): LantaDor {
    // Departure comes from the first segment and arrival from the last. A bound with connections
    // is shown as one origin-to-destination span.
    val departureDateTime = bound.firstSegment.departure().toDateTime().toOffsetDateTime()
    val arrivalDateTime = bound.lastSegment.arrival().toDateTime().toOffsetDateTime()
    // The date variant is fixed to TIME for every bound.
    return LantaDor(
      origin = bound.firstSegment.origin().code(),
      destination = bound.lastSegment.destination().code(),
      departureDateTime = departureDateTime,
      arrivalDateTime = arrivalDateTime,
      dateVariant = DisplayMode.TIME,
      accessibility = a11yUiModelMapper.map(bound)
    )
  }
}
