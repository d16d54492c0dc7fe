package flight2

import app.flight.status.FlightPunctuality
import org.joda.time.DateTime

/**
 * One flight event stored with its airport and times. The optional fields hold null when unknown.
 */
data class FlightEventDB(
    val scheduledTime: DateTime,
    val bestTime: DateTime?,
    val status: FlightPunctuality?,
    val airportIataCode: String,
    val terminal: String?,
    val gate: String?
)  {

    companion object {
        /**
         * This single shared instance is created when the companion loads. Its scheduledTime is
         * the clock time at that moment, not the time of each empty() call.
         */
        private val EMPTY = FlightEventDB(DateTime(), null, null, "", null, null)
        fun empty() = EMPTY
    }

}
