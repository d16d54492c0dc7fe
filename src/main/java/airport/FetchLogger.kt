/*
 * Logs how many airports a remote fetch returned; it is the success callback in
 * AirportRemoteLoader's chain.
 */
package airport

import io.reactivex.rxjava3.functions.Consumer
import airportdata.AirportResult
import logging.Logger

internal object FetchLogger : Consumer<AirportResult> {

  override fun accept(airports: AirportResult) {
    logFetched(airports)
  }

  private fun logFetched(airports: AirportResult) {
    Logger.log("Airports fetched from MDS service: ${airports.airports.size}")
  }
}
