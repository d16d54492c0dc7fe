/*
 * Logs how many airports were loaded from the bundled file; it is AirportFileLoader's success
 * callback.
 */
package airport

import io.reactivex.rxjava3.functions.Consumer
import airportdata.AirportResult
import logging.Logger

internal object LoadLogger : Consumer<AirportResult> {

  override fun accept(airports: AirportResult) {
    logAirports(airports)
  }

  private fun logAirports(airports: AirportResult) {
    Logger.log("Airports loaded from file: ${airports.airports.size}")
  }
}
