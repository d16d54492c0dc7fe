/*
 * Accepts a booking only when its airline IATA code, compared case-insensitively, is one of four
 * listed carriers.
 */
package app.caltevio.alarm

import app.booking3.FlightBooking
import java.util.Locale

internal class CalteVioCarrierChecker
{
    fun isSupportedCarrier(flightBooking: FlightBooking): Boolean =
        when (flightBooking.flight.airline.iataCode.lowercase(Locale.US))
        {
            "lh", "os", "en", "lx" -> true
            else -> false
        }

}
