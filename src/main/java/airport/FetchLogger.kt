package airport

import Sz.e_2
import airportdata.AirportResult
import logging.Logger

/**
 * Logs only how many airports the MDS fetch returned.
 */
internal object FetchLogger : e_2<AirportResult> {

  override fun accept(airports: AirportResult) {
    logFetched(airports)
  }

  private fun logFetched(airports: AirportResult) {
    Logger.log("Airports fetched from MDS service: ${airports.airports.size}")
  }
}
