/*
 * Identifies one passenger's boarding pass for a flight by booking reference, passenger name,
 * ticket number and change time, together with the URLs of its HTML and pkpass forms. It derives a
 * FlightNumber from the airline code and the number. Its toString masks the personal fields unless
 * AppConfig.isDebug() is true.
 */
package app.booking3

import app.booking.AppConfig
import org.joda.time.DateTime

data class BoardingPassMetadata(
    val documentId: String,
    val pnr: String,
    val flightNumber: String,
    val flightAirlineIataCode: String,
    val lastChanged: DateTime,
    val firstName: String,
    val lastName: String,
    val passengerTicketNumber: String?,
    val htmlUrl: String,
    val pkpassUrl: String,
) {
    /**
     * Built once at construction from flightAirlineIataCode and flightNumber. Both are vals, so it
     * cannot drift from them.
     */
    val iataCodeFlightNumber = FlightNumber(flightAirlineIataCode, flightNumber)

    /**
     * The debug check runs on every call. The masked form hides documentId, pnr, both names, the
     * ticket number and both URLs. Flight number, airline code, lastChanged and the derived flight
     * number still print.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            "BoardingPassMetadata(documentId='$documentId', pnr='$pnr', " +
                    "flightNumber='$flightNumber', flightAirlineIataCode='$flightAirlineIataCode', " +
                    "lastChanged=$lastChanged, firstName='$firstName', lastName='$lastName', " +
                    "passengerTicketNumber='$passengerTicketNumber'," +
                    "htmlUrl=$htmlUrl, pkpassUrl=$pkpassUrl, iataCodeFlightNumber='$iataCodeFlightNumber')"
        } else {
            "BoardingPassMetadata(documentId='█████', pnr='█████', " +
                    "flightNumber='$flightNumber', flightAirlineIataCode='$flightAirlineIataCode', " +
                    "lastChanged=$lastChanged, firstName='█████', lastName='█████', " +
                    "passengerTicketNumber='█████, " +
                    "'htmlUrl=█████, pkpassUrl=█████, " +
                    "iataCodeFlightNumber='$iataCodeFlightNumber')"
        }
    }
}
