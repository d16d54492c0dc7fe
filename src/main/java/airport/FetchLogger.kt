package airport

import Sz.e_2
import airportdata.AirportResult
import logging.Logger2

/**
 * Logs only how many airports the MDS fetch returned.
 */
internal object FetchLogger : e_2<AirportResult> {

  override fun accept(airports: AirportResult) {
    logFetched(airports)
  }

  private fun logFetched(airports: AirportResult) {
    Logger2.log("Airports fetched from MDS service: ${airports.airports.size}")
  }
}
