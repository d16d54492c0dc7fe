/*
 * Converts an optional previous-flight response into a `PreviousFlight`, parsing its date through
 * `DateParser`.
 */
package app.booking.response

import app.booking3.PreviousFlight
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponsePreviousFlight

class PreviousFlightMapper(private val formatter: DateParser) {
    /**
     * Null input yields null. A date that does not match `yyyy-MM-dd` makes the Joda parser throw
     * `IllegalArgumentException`.
     */
    fun mapPreviousFlight(previousFlight: BookingResponsePreviousFlight?): PreviousFlight?{
        return previousFlight?.let {
            PreviousFlight(
                operatingAirline = it.operatingAirline,
                operatingNumber = it.operatingNumber,
                date = formatter.parseDate(previousFlight.date)
            )
        }
    }
}
