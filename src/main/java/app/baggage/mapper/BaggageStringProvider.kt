/*
 * Produces the localized texts for baggage cards from a Flight. It picks a resource id by
 * transport type and formats it through StringResources, and for the title and description it
 * fills in the airline's display name. BaggageCardMapper uses the title before landing and the
 * description afterwards.
 */
package app.baggage.mapper

import app.booking3.Flight
import app.booking3.TransportType
import app.resources3.ResourceIds
import app.locale2.StringResources

class BaggageStringProvider(
    private val stringProvider: StringResources,
) {
    private fun getTransportTitleRes(transportType: TransportType): Int {
        // All three branches return the same id, so the title does not vary by transport type.
        // Being exhaustive, the when must still list any new TransportType.
        return when (transportType) {
            TransportType.AIRCRAFT -> ResourceIds.transport_title
            TransportType.TRAIN -> ResourceIds.transport_title
            TransportType.BUS -> ResourceIds.transport_title
        }
    }

    // Falls back to the code when the name is blank
    private fun getFlightName(cardFlight: Flight): String {
        // A name made only of whitespace also counts as blank, so for such a name the iataCode is
        // returned instead.
        return cardFlight.airline.name
            .takeUnless { it.isBlank() } ?: cardFlight.airline.iataCode
    }

    private fun getTransportSubtitleRes(transportType: TransportType): Int {
        return when (transportType) {
            TransportType.AIRCRAFT -> ResourceIds.transport_subtitle
            TransportType.TRAIN -> ResourceIds.transport_subtitle
            TransportType.BUS -> ResourceIds.transport_subtitle
        }
    }

    fun formatTitle(cardFlight: Flight): String {
        val flightName = getFlightName(cardFlight)
        val transportType = getTransportTitleRes(cardFlight.transportType)
        return stringProvider.getFormatted(transportType, flightName)
    }

    fun formatSubtitle(cardFlight: Flight): String {
        val transportType = getTransportSubtitleRes(cardFlight.transportType)
        // The subtitle is formatted with no arguments, so unlike the title and description it
        // carries no airline name.
        return stringProvider.getFormatted(transportType)
    }

    fun formatDescription(cardFlight: Flight): String {
        val flightName = getFlightName(cardFlight)
        // One fixed resource is used here whatever the transport type, with only the flight name
        // filled in.
        return stringProvider.getFormatted(ResourceIds.transport_description, flightName)
    }
}
