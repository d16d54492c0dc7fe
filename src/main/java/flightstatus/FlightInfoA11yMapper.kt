/*
 * Builds an ordered list of accessibility text entries from a flight and its precomputed duration,
 * cancellation flag and status message. A cancelled flight yields a single Cancelled entry.
 * Otherwise the entries follow a fixed order: route, scheduled departure, departure status,
 * scheduled arrival, arrival status, duration and, when non-empty, booking status. Each status
 * entry compares the status mapper's message with the delayed punctuality message first, then
 * falls back to the leg's own isDelayed flag.
 */
package flightstatus

import app.booking3.Flight
import ui.flight.format.FlightTimeTextFormatter
import flight.model.FlightStatusMapper
import app.flight.status.FlightPunctuality

class FlightInfoA11yMapper(
  private val flightStatusMapper: FlightStatusMapper,
  private val formatter: FlightTimeTextFormatter,
) {

  fun buildA11yModel(
    flight: Flight,
    duration: String,
    isCancelled: Boolean,
    statusMessage: String,
  ): FlightInfoA11yUiModel {

    // Formatted once and shared by the route entry and the scheduled departure entry.
    val departureTime = formatter.formatDepartureTime(flight.departure)

    val texts = mutableListOf<FlightInfoA11yText>()

    if (isCancelled) {

      texts.add(
          FlightInfoA11yText.Cancelled(
              departureCityName = flight.departureAirport.cityName,
              arrivalCityName = flight.arrivalAirport.cityName,
              departureTime = departureTime,
          )
      )

    } else {

      texts.add(
          FlightInfoA11yText.TripFromToScheduled(
              departureCityName = flight.departureAirport.cityName,
              arrivalCityName = flight.arrivalAirport.cityName,
              departureTime = departureTime,
          )
      )

      texts.add(FlightInfoA11yText.ScheduledDeparture(departureTime))
      texts.add(departureStatus(flight))
      val arrivalTime = formatter.formatArrivalTime(
          flight.arrival,
          flight.departure,
      )
      texts.add(FlightInfoA11yText.ScheduledArrival(arrivalTime))
      texts.add(arrivalStatus(flight))
      texts.add(FlightInfoA11yText.FlightDuration(duration))

      // An empty message adds nothing, so a flight that is not cancelled yields six entries, or
      // seven with a status message.
      if (statusMessage.isNotEmpty()) {
        texts.add(FlightInfoA11yText.BookingStatus(statusMessage))
      }
    }

    return FlightInfoA11yUiModel(
        texts
    )
  }


  private fun departureStatus(flight: Flight): FlightInfoA11yText {

    val punctuality = flightStatusMapper.departureStatus(flight).message

    // Messages are compared, not enum values. A delayed message takes precedence over the
    // departure's isDelayed flag, which alone only produces EstimatedAt.
    return if (punctuality == FlightPunctuality.DELAYED.message) {

      FlightInfoA11yText.DelayedDeparture(formatter.formatDepartureDateTime(flight.departure))

    } else if (flight.departure.isDelayed) {

      FlightInfoA11yText.EstimatedAt(formatter.formatDepartureDateTime(flight.departure))

    } else {
      FlightInfoA11yText.OnTime
    }
  }


  private fun arrivalStatus(flight: Flight): FlightInfoA11yText {

    val punctuality = flightStatusMapper.arrivalStatus(flight).message

    // Same precedence as departureStatus: the mapper's delayed message first, then
    // arrival.isDelayed, else OnTime.
    return when {
      punctuality == FlightPunctuality.DELAYED.message -> {
        FlightInfoA11yText.DelayedArrival(
            formatter.formatArrivalDateTime(
                flight.arrival,
                flight.departure,
            )
        )
      }

      flight.arrival.isDelayed -> {
        FlightInfoA11yText.EstimatedAt(
            formatter.formatArrivalDateTime(
                flight.arrival,
                flight.departure,
            )
        )
      }

      else -> {
        FlightInfoA11yText.OnTime
      }
    }
  }
}
