/*
 * Turns a PassengerInfo value into user-facing message text, or null when there is nothing to
 * show.
 */
package app.booking.passenger

import app.locale2.StringResources
import app.resources3.ResourceIds
import config.PassengerConfig

class PassengerInfoMapper(
    private val stringProvider: StringResources,
    private val config: PassengerConfig
) {
    fun toMessage(passengerInfo: PassengerInfo) = when (passengerInfo) {
        // The configured maximum is the format argument, so the message states the limit actually
        // in force.
        PassengerInfo.MAX_PASSENGERS_REACHED -> stringProvider.getFormatted(ResourceIds.maxPassengersReachedMessage, config.maxPassengers)
        PassengerInfo.INFANTS_TO_ADULTS_REACHED -> stringProvider.getFormatted(ResourceIds.infantsToAdultsReachedMessage)
        PassengerInfo.NO_INFO -> null
    }
}
