package airport

import Sz.e_2
import airportdata.AirportResult
import logging.Logger

/**
 * Logs only the airport count, never the airport data itself.
 */
internal object LoadLogger : e_2<AirportResult> {

  override fun accept(airports: AirportResult) {
    logAirports(airports)
  }

  private fun logAirports(airports: AirportResult) {
    Logger.log("Airports loaded from file: ${airports.airports.size}")
  }
}
